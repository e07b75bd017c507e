/*
 * Models one table inside a publication and builds the ADD TABLE and DROP TABLE fragments that
 * PublicationItemBase appends after ALTER PUBLICATION. The fragments hold the table's columns, an
 * optional WHERE filter, and the included indexes and foreign keys. Indexes, keys and checks are
 * read lazily from the domain connection by publication id and table id, then cached in the fields
 * until reloaded. The available-index and available-key lists compare the table's own objects by
 * identity against those cached entries. Methods that add entries change the cached lists in
 * memory only.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

public class PubTable extends PubColumnHolderItem {
  /**
   * Empty means no filter; getShortCreateString adds a WHERE clause only when this is non-empty.
   */
  String where = "";
  /**
   * Null means not yet loaded; getIndexes fills it on first access.
   */
  Vector indexes;
  IndexesGroup indexesGroup = new IndexesGroup(this);
  /**
   * Holds both plain PubKey and PubForeignKey entries in one list; null until getKeys loads it.
   */
  Vector keys;
  PubKeysGroup keysGroup = new PubKeysGroup(this);
  Vector checks;
  PubChecksGroup checksGroup = new PubChecksGroup(this);

  public PubTable() {
    super();
  }

  /**
   * The next getKeys reruns both key queries, so entries added in memory through addKey are
   * dropped.
   */
  public void invalidateKeysCache() {
    keys = null;
  }

  /**
   * The cast holds only when the column holder was set through setTable.
   */
  public Table getTable() {
    return (Table)columnHolder;
  }

  public void setTable(Table table) {
    super.setColumnHolder(table);
  }

  public DomainGroup getColumnsGroup() {
    return new ColumnsNode(this);
  }

  public DomainGroup getParametersGroup() {
    return new ParametersNode(this);
  }

  /**
   * Children come in a fixed order: columns, parameters, then keywords.
   */
  public Vector getAutoTextChildren() {
    Vector children = new Vector();
    children.addElement(getColumnsGroup());
    children.addElement(getParametersGroup());
    children.addElement(getKeyWordGroup());
    return children;
  }

  public DomainPopupMenu getMenu() {
    return new PubTablePopupMenu(this);
  }

  public String getWhere() {
    return where;
  }

  /**
   * Surrounding whitespace is trimmed before storing; a null argument throws NullPointerException.
   */
  public void setWhere(String s) {
    where = s.trim();
  }

  /**
   * Once saved, only the table already chosen is offered; before that the publication supplies its
   * candidate tables.
   */
  public Vector getAvailableTables() {
    if(isSaved()) {
      Vector tables = new Vector();
      tables.addElement(getTable());
      return tables;
    }
    return getPublication().getAvailableTables();
  }

  public Vector getImplicitChecks() {
    return new Vector();
  }
  
  /**
   * Sets included to not included as soon as one given column has no PubColumn among the included
   * columns, compared by identity; it never sets it back to included. For example, columns [A, B]
   * with only A included finds B unmatched, so included.setIncluded(false) runs and the loop
   * stops. An empty columns vector leaves included unchanged.
   */
  public void setImplicitIncluded(PublicationItem included, Vector columns) {
    Vector includedColumns = getIncludedColumns();
    Enumeration e = columns.elements();
    boolean met = false;
    while(e.hasMoreElements()) {
      Column column = (Column)e.nextElement();
      // Reset for each column so a match found for an earlier column does not carry over.
      met = false;
      Enumeration e1 = includedColumns.elements();
      while(e1.hasMoreElements()) {
        PubColumn nextColumn = (PubColumn)(e1.nextElement());
        if(column == nextColumn.getColumn()) {
          met = true;
        }
      }
      if(! met) {
        included.setIncluded(false);
        break;
      }
    }
  }

  public DbObject getTreeGroup() {
    return getPublication().getTablesGroup();
  }

  /**
   * Starts with a newline and indent so it reads as a continuation after the ALTER PUBLICATION
   * prefix.
   */
  public String getShortDropStringWithNoItems() {
    return "\n   DROP TABLE " + getDelimitedNameWithSchema();
  }
  
  /**
   * Builds the same text as getShortDropString.
   */
  public String getShortDropStringWithAllItems() {
    return getShortDropStringWithNoItems() + getIndexesDropString() + getForeignKeysDropString();
  }
  
  /**
   * Calling getIndexes here may trigger the database load; only entries marked included are
   * emitted.
   */
  public String getIndexesDropString() {
    StringBuffer out = new StringBuffer();
    Vector indexes = getIndexes();
    PubIndex includedIndex = null;
    Enumeration e = indexes.elements();
    while(e.hasMoreElements()) {
      includedIndex = (PubIndex)e.nextElement();
      if(includedIndex.getIncluded()) {
        out.append(includedIndex.getShortDropString());
      }
    }
    return out.toString();
  }
  
  /**
   * Plain PubKey entries are skipped even when included; only included PubForeignKey entries
   * produce drop text.
   */
  public String getForeignKeysDropString() {
    StringBuffer out = new StringBuffer();
    Vector keys = getKeys();
    PubKey includedKey = null;
    Enumeration e = keys.elements();
    while(e.hasMoreElements()) {
      includedKey = (PubKey)e.nextElement();
      if(includedKey instanceof PubForeignKey && includedKey.getIncluded()) {
        out.append(includedKey.getShortDropString());
      }
    }
    return out.toString();
  }
  
  public String getShortDropString() {
    StringBuffer out = new StringBuffer(getShortDropStringWithNoItems());
    out.append(getIndexesDropString());
    out.append(getForeignKeysDropString());
    return out.toString();
  }

  /**
   * Each available index is wrapped and passed through addIndex, so it becomes explicit, included
   * and saved. A null result from getAvailableIndexes adds nothing.
   */
  public void addAllAvailableIndexes() {
    Vector indexes = getAvailableIndexes();
    TableIndex index = null;
    if(indexes != null) {
      PubIndex pubIndex;
        
      // getAvailableIndexes returns a clone or a new vector, so addIndex growing the cached list
      // does not disturb this loop.
      for(int i = 0; i < indexes.size(); i++) {
        pubIndex = new PubIndex(this);
        pubIndex.setIndex((TableIndex)indexes.elementAt(i));
        addIndex(pubIndex);
      }
    }
  }
    
  /**
   * Only ForeignKey entries are wrapped; the cloned list from getAvailableKeys can also hold plain
   * keys, which this instanceof check drops.
   */
  public void addAllAvailableKeys() {
    Vector keys = getAvailableKeys();
    TableKey key = null;
    PubForeignKey pubForeignKey = null;
    if(keys != null) {
        
      for(int i = 0; i < keys.size(); i++) {
        key = (TableKey)keys.elementAt(i);
        if( key instanceof ForeignKey) {
          pubForeignKey = new PubForeignKey(this);
          pubForeignKey.setForeignKey((ForeignKey)key);
          addKey(pubForeignKey);
        }
      }
    }
  }
  
  /**
   * Adds every available index and foreign key before building the text. A second call therefore
   * finds nothing left to add and returns the same fragment.
   */
  public String getShortCreateStringWithAllItems() {
    addAllAvailableIndexes();
    addAllAvailableKeys();
    return getShortCreateString();
  }
  
  public String getAddTableString() {
    return "\n   ADD TABLE " + getDelimitedNameWithSchema();
  }
  
  /**
   * The text is built in this order: the ADD TABLE line, the columns, the WHERE clause, the
   * included indexes, then the included foreign keys.
   */
  public String getShortCreateString() {
    StringBuffer out = new StringBuffer("");
    out.append(getAddTableString());
    out.append(getColumnsCreateString());
    // For example, where "a > 1" is appended as a new line "WHERE (a > 1)" indented below the
    // columns.
    if(!getWhere().equals(""))
      out.append("\n      WHERE (" + getWhere() + ")");
    PubIndex pubIndex = null;
    Vector pubIndexes = getIndexes();
    Enumeration e = pubIndexes.elements();
    while(e.hasMoreElements()) {
      pubIndex = (PubIndex)e.nextElement();
      if(pubIndex.getIncluded()) {
        out.append(pubIndex.getShortCreateString());
      }
    }
    Vector pubKeys = getKeys();
    Enumeration e1 = pubKeys.elements();
    PubKey pubKey = null;
    while(e1.hasMoreElements()) {
      pubKey = (PubKey)e1.nextElement();
      if(pubKey instanceof PubForeignKey && pubKey.getIncluded()) {
        out.append(pubKey.getShortCreateString());
      }
    }
    return out.toString();
  }

  /**
   * Wraps the first available index without adding it; the caller must pass the result to
   * addIndex. Returns null when no index is available.
   */
  public PubIndex createNewPubIndex() {
    Vector indexes = getAvailableIndexes();
    TableIndex index = null;
    if(indexes != null && indexes.size() > 0) {
      PubIndex pubIndex = new PubIndex(this);
      pubIndex.setIndex((TableIndex)indexes.elementAt(0));
      return pubIndex;
    }
    return null;
  }

  /**
   * Returns a plain PubKey even when the first available key is a foreign key;
   * createNewPubForeignKey wraps it.
   */
  public PubKey createNewPubKey() {
    Vector keys = getAvailableKeys();
    TableKey key = null;
    PubKey pubKey = null;
    // The first table key is wrapped whatever its type, and the entry is not added to the cached
    // list.
    if(keys != null && keys.size() > 0) {
      pubKey = new PubKey(this);
      pubKey.setKey((TableKey)keys.elementAt(0));
    }
    return pubKey;
  }

  /**
   * Null unless the first available key is a ForeignKey.
   */
  public PubForeignKey createNewPubForeignKey() {
    PubKey pubForeignKey = createNewPubKey();
    if(pubForeignKey != null && pubForeignKey.getKey() instanceof ForeignKey) {
      PubForeignKey newPubForeignKey = new PubForeignKey(pubForeignKey.getParent());
      newPubForeignKey.setForeignKey((ForeignKey)pubForeignKey.getKey());
      return newPubForeignKey;
    }
    return null;
  }

  /**
   * All three flags are set before the append. There is no check for an entry already present, so
   * adding the same index twice lists it twice.
   */
  public void addIndex(PubIndex pubIndex) {
    pubIndex.setExplicit(true);
    pubIndex.setIncluded(true);
    pubIndex.setStatusSaved();
    getIndexes().addElement(pubIndex);
  }

  /**
   * Removes the first entry equal to the argument; does nothing if it is absent.
   */
  public void removeIndex(PubIndex pubIndex) {
    getIndexes().removeElement(pubIndex);
  }

  public void addKey(PubForeignKey pubKey) {
    pubKey.setExplicit(true);
    pubKey.setIncluded(true);
    pubKey.setStatusSaved();
    getKeys().addElement(pubKey);
  }

  public void removeKey(PubForeignKey pubKey) {
    getKeys().removeElement(pubKey);
  }

  public IndexesGroup getIndexesGroup() {
    return indexesGroup;
  }

  public PubKeysGroup getKeysGroup() {
    return keysGroup;
  }

  public PubChecksGroup getChecksGroup() {
    return checksGroup;
  }

  public Vector getIndexes() {
    if(indexes == null) {
      return loadIndexes();
    }
    return indexes;
  }

  /**
   * Replaces any cached list with a fresh one. Each row's "explicit" column sets the flag, and a
   * null there fails the Boolean unboxing. Each row's "indexName" is resolved on the table, and
   * every row is marked included and saved.
   */
  public Vector loadIndexes() {
    indexes = new Vector();
    Enumeration indexesEnum = getTable().getDatabase().getDomainConnection().getPubIndexesContainer(getPublication().getId(), getTable().getId()).getRows();
    Vector idxes = getTable().getIndexes();

    PubIndex index = null;
    ResultRow curRow = null;
    while(indexesEnum.hasMoreElements()) {
      curRow = (ResultRow)indexesEnum.nextElement();
      index = new PubIndex(this);
      index.setExplicit(((Boolean)curRow.getObject("explicit")).booleanValue());
      index.setIncluded(true);
      index.setStatusSaved();
      index.setIndex(getTable().getIndexForName((String)curRow.getObject("indexName")));
      indexes.addElement(index);
    }
    return indexes;
  }
  
  /**
   * Returns null when the table has no indexes. Returns a clone of all of them when the
   * publication has none. The cached list is loaded even when the table is empty.
   */
  public Vector getAvailableIndexes() {
    Vector indexes = getTable().getIndexes();
    Vector pubIndexes = getIndexes();
    if(indexes == null || indexes.size() == 0) {
      return null;
    }
    if(pubIndexes == null || pubIndexes.size() == 0) {
      return (Vector)(indexes.clone());
    }
    // Equal counts are taken to mean every table index is already published, and no identity scan
    // is done.
    if(indexes.size() == pubIndexes.size()) {
      return null;
    }
    // For example, table indexes [I1, I2, I3] with one entry for I2 give [I1, I3].
    Vector availableIndexes = 
      new Vector(indexes.size());
    int count = 0;
    int total = indexes.size();
    boolean met = false;
    Object item = null;
    Object listed = null;
    int i;
    
    for(i = 0; i < indexes.size(); i++) {
      TableIndex index = (TableIndex)indexes.elementAt(i);
      met = false;
      for(int c = 0; c < pubIndexes.size(); c++) {
        listed = pubIndexes.elementAt(c);
        if(index == ((PubIndex)listed).getIndex()) {
          met = true;
        }
      }
      if(!met) {
        availableIndexes.addElement(index);
      }
    }
    return availableIndexes;
  }

  public Vector getKeys() {
    if(keys == null) {
      return loadKeys();
    }
    return keys;
  }

  /**
   * Two queries feed one list: plain keys become PubKey entries, foreign keys become PubForeignKey entries.
   * All are marked included and saved.
   */
  public Vector loadKeys() {
    keys = new Vector();
    // keys part
    Enumeration keysEnum = getTable().getDatabase().getDomainConnection().getPubKeysContainer(getPublication().getId(), getTable().getId()).getRows();
    PubKey key = null;
    ResultRow curRow = null;
    while(keysEnum.hasMoreElements()) {
      curRow = (ResultRow)keysEnum.nextElement();
      key = new PubKey(this);
      key.setIncluded(true);
      key.setStatusSaved();
      key.setKey(getTable().getKeyForName((String)curRow.getObject("keyName")));
      keys.addElement(key);
    }
    // foreignKeys part
    Enumeration foreignKeysEnum = getTable().getDatabase().getDomainConnection().getPubForeignKeysContainer(getPublication().getId(), getTable().getId()).getRows();
    PubKey foreignKey = null;
    curRow = null;
    while(foreignKeysEnum.hasMoreElements()) {
      curRow = (ResultRow)foreignKeysEnum.nextElement();
      foreignKey = new PubForeignKey(this);
      foreignKey.setIncluded(true);
      foreignKey.setStatusSaved();
      foreignKey.setKey(getTable().getKeyForName((String)curRow.getObject("keyName")));
      keys.addElement(foreignKey);
    }
    return keys;
  }

  /**
   * Only ForeignKey table keys are considered, and only PubForeignKey entries count as taken. When the
   * publication has no entries the full key list is cloned, non-foreign keys included.
   */
  public Vector getAvailableKeys() {
    Vector keys = getTable().getKeys();
    Vector pubKeys = getKeys();
    if(keys == null || keys.size() == 0) {
      return null;
    }
    if(pubKeys == null || pubKeys.size() == 0) {
      return (Vector)(keys.clone());
    }
    // This count compares every table key, plain ones included, against every entry. Table keys
    // [K, F1, F2] with entries for K and F1 give 3 against 2, so the scan runs and returns [F2].
    if(keys.size() == pubKeys.size()) {
      return null;
    }
    Vector availableKeys = 
      new Vector(keys.size());
    int count = 0;
    int total = keys.size();
    boolean met = false;
    Object item = null;
    Object listed = null;
    PubKey pubKey = null;
    TableKey key = null;
    int i;
    
    for(i = 0; i < keys.size(); i++) {
      if(keys.elementAt(i) instanceof ForeignKey) {
        key = (TableKey)keys.elementAt(i);
        met = false;
        for(int c = 0; c < pubKeys.size(); c++) {
          if(pubKeys.elementAt(c) instanceof PubForeignKey) {
            pubKey = (PubKey)pubKeys.elementAt(c);
            if(key == pubKey.getKey()) {
              met = true;
            }
          }
        }
        if(!met) {
          availableKeys.addElement(key);
        }
      }
    }
    return availableKeys;
  }
  
  /**
   * Filters the list in place, because the clone path of getAvailableKeys can include plain keys.
   */
  public Vector getAvailableForeignKeys() {
    Vector keys = getAvailableKeys();
    if(keys == null) {
      return null;
    }
    for(int i = 0; i < keys.size(); i++) {
      if(! (keys.elementAt(i) instanceof ForeignKey)) {
        // The i-- step revisits the slot the shifted element moves into. For [K, F1], removing K
        // at 0 sets i back to 0, so F1 is still checked and kept.
        keys.removeElementAt(i--);
      }
    }
    return keys;
  }

  public Vector getChecks() {
    if(checks == null) {
      return loadChecks();
    }
    return checks;
  }

  /**
   * Same pattern as loadIndexes, keyed by "checkName". Every check is marked included and saved,
   * with no explicit flag.
   */
  public Vector loadChecks() {
    checks = new Vector();
    Enumeration checksEnum = getTable().getDatabase().getDomainConnection().getPubChecksContainer(getPublication().getId(), getTable().getId()).getRows();
    PubCheck check = null;
    ResultRow curRow = null;
    while(checksEnum.hasMoreElements()) {
      curRow = (ResultRow)checksEnum.nextElement();
      check = new PubCheck(this);
      check.setIncluded(true);
      check.setStatusSaved();
      check.setCheck(getTable().getCheckForName((String)curRow.getObject("checkName")));
      checks.addElement(check);
    }
    return checks;
  }

  public SchemaObject getPublishedObject() {
    return getTable();
  }

  /**
   * The wrapped table is passed as the holder so the superclass attaches the columns to it.
   */
  public void setColumns(Vector columns) {
    super.setColumns(getTable(), columns);
  }
}
