/*
 * Models one database table for a schema editor. It lazily loads its indexes, keys, check
 * constraints and storage properties through the database's domain connection, and turns its state
 * into SQL text. The index, key and check vectors stay null until first read, when getIndexes,
 * getKeys and getChecks load them on demand; initialize clears them again, unless the table is
 * added, so the next read reloads. Statement text depends on the changed state: an unchanged table
 * yields CREATE and DROP text plus its sub-items, and a changed one yields one ALTER per changed
 * column. Storage properties are cached once read, and the setters write into that same cached
 * object.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class Table extends TableNode {

  /**
   * Null until first read through the matching getter, which loads the list from the database;
   * initialize sets them back to null so they reload.
   */
  public Vector indexes;
  public Vector keys;
  public Vector checks;

  /**
   * Folder nodes built at construction with this table as owner; the group getters return them as
   * they are.
   */
  public DomainGroup indexesGroup = new IndexesFolder(this);
  public DomainGroup keysGroup = new KeysFolder(this);
  public DomainGroup checksGroup = new CheckGroup(this);

  /**
   * Cached storage properties. Null means not read yet, and getTableProperties runs its query
   * again on each call while the value stays null.
   */
  Properties tableProperties;

  /**
   * Goes through getKeys, so the first call may load the keys. The first key that reports
   * isPrimaryKey ends the scan. isPublishable depends on this result.
   */
  public boolean hasPrimaryKey() {
    Enumeration key_enum = getKeys().elements();
    while (key_enum.hasMoreElements()) {
      if (((TableKey) key_enum.nextElement()).isPrimaryKey()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The default name follows the DDL case setting: NEW_TABLE when case-insensitive, New_Table
   * otherwise. Both name-based constructors set the id to "0" and the schema to APP.
   */
  public Table() {
    id = "0";
    if (Settings.getDDLCaseInsensitivity()) {
      name = "NEW_TABLE";
    } else {
      name = "New_Table";
    }
    schemaName = "APP";
  }

  public Table(String name) {
    id = "0";
    this.name = name;
    schemaName = "APP";
  }

  /**
   * The candidate name comes from getIndexNewName and is made unique by the database. addIndex
   * goes through getIndexes, so any existing indexes load before the new one is appended, and the
   * parent is set only after adding.
   */
  public TableIndex createNewIndex() {
    String uniquename = getDatabase().getUniqueSubItemName(getIndexNewName(), 1);
    TableIndex index = new TableIndex(uniquename);
    addIndex(index);
    index.setParent(this);
    return index;
  }

  public TableKey createNewKey() {
    String uniquename = getDatabase().getUniqueSubItemName(getKeyNewName(), 2);
    TableKey key = new TableKey(uniquename);
    addKey(key);
    key.setParent(this);
    return key;
  }

  public CheckConstraint createNewCheck() {
    String uniquename = getDatabase().getUniqueSubItemName(getCheckNewName(), 3);
    CheckConstraint check = new CheckConstraint(uniquename);
    addCheck(check);
    check.setTable(this);
    return check;
  }

  /**
   * An added table returns without any reset. Otherwise, after the superclass step, the three
   * caches are dropped so the next getter reloads them from the database.
   */
  public void initialize() {
    if (isAdded()) {
      return;
    }
    super.initialize();
    indexes = null;
    checks = null;
    keys = null;
  }

  public String getIndexNewName() {
    if (Settings.getDDLCaseInsensitivity()) {
      return "NEW_INDEX";
    } else {
      return "New_Index";
    }
  }

  public String getKeyNewName() {
    if (Settings.getDDLCaseInsensitivity()) {
      return "NEW_KEY";
    } else {
      return "New_Key";
    }
  }

  public String getCheckNewName() {
    if (Settings.getDDLCaseInsensitivity()) {
      return "NEW_CHECK";
    } else {
      return "New_Check";
    }
  }

  public DomainGroup getIndexesGroup() {
    return indexesGroup;
  }

  public DomainGroup getKeysGroup() {
    return keysGroup;
  }

  public DomainGroup getChecksGroup() {
    return checksGroup;
  }

  public DomainPopupMenu getMenu() {
    return new TableMenuPanel(this);
  }

  /**
   * Builds a table from a catalog row by reading its tableid, tableName and schemaName columns.
   * Unlike the other constructors, it applies no APP schema default.
   */
  public Table(ResultRow row) {
    setId( (String) row.getObject("tableid"));
    setName( (String) row.getObject("tableName"));
    setSchemaName( (String) row.getObject("schemaName"));
  }

  public void setIndexes(Vector indexes) {
    this.indexes = indexes;
  }

  public void addIndex(TableIndex ind) {
    getIndexes().addElement(ind);
  }

  public void removeIndex(TableIndex ind) {
    getIndexes().removeElement(ind);
  }

  public void removeKey(TableKey key) {
    getKeys().removeElement(key);
  }

  public void removeCheck(CheckConstraint check) {
    getChecks().removeElement(check);
  }

  public void addKey(TableKey key) {
    getKeys().addElement(key);
  }

  public void addCheck(CheckConstraint check) {
    getChecks().addElement(check);
  }

  public Vector getIndexes() {
    if (indexes == null) {
      loadIndexes();
    }
    return indexes;
  }

  /**
   * This method and getNonDefaultIndexes split the index list by isDefaultType and keep list
   * order, so together they hold every index exactly once.
   */
  public Vector getDefaultTypeIndexes() {
    Vector defaultIndexes = new Vector();
    Enumeration indexEnum = getIndexes().elements();
    while (indexEnum.hasMoreElements()) {
      TableIndex index = (TableIndex) indexEnum.nextElement();
      if (index.isDefaultType()) {
        defaultIndexes.addElement(index);
      }
    }
    return defaultIndexes;
  }

  public Vector getNonDefaultIndexes() {
    Vector nonDefaultIndexes = new Vector();
    Enumeration indexEnum = getIndexes().elements();
    while (indexEnum.hasMoreElements()) {
      TableIndex index = (TableIndex) indexEnum.nextElement();
      if (!index.isDefaultType()) {
        nonDefaultIndexes.addElement(index);
      }
    }
    return nonDefaultIndexes;
  }

  /**
   * Does a linear scan with exact, case-sensitive String.equals and returns null on an empty list
   * or when nothing matches. Each loop step calls getIndexes again, which returns the cached
   * vector after the first load.
   */
  public TableIndex getIndexForName(String indexName) {
    if (getIndexes() == null || getIndexes().size() == 0) {
      return null;
    }
    TableIndex index = null;
    for (int i = 0; i < getIndexes().size(); i++) {
      index = (TableIndex) getIndexes().elementAt(i);
      if (index.getName().equals(indexName)) {
        return index;
      }
    }
    return null;
  }

  public TableKey getKeyForName(String keyName) {
    if (getKeys() == null || getKeys().size() == 0) {
      return null;
    }
    TableKey key = null;
    for (int i = 0; i < getKeys().size(); i++) {
      key = (TableKey) getKeys().elementAt(i);
      if (key.getName().equals(keyName)) {
        return key;
      }
    }
    return null;
  }

  public CheckConstraint getCheckForName(String checkName) {
    if (getChecks() == null || getChecks().size() == 0) {
      return null;
    }
    CheckConstraint check = null;
    for (int i = 0; i < getChecks().size(); i++) {
      check = (CheckConstraint) getChecks().elementAt(i);
      if (check.getName().equals(checkName)) {
        return check;
      }
    }
    return null;
  }

  public Vector getKeys() {
    if (keys == null) {
      loadKeys();
    }
    return keys;
  }

  public Vector getChecks() {
    if (checks == null) {
      loadChecks();
    }
    return checks;
  }

  public void setChecks(Vector checks) {
    this.checks = checks;
  }

  public Vector getAutoTextChildren() {
    return getColumns();
  }

  /**
   * Returns empty text for a blank name, for no columns, or for a changed table with no changed
   * columns. Otherwise the keyword is ALTER for a changed table and CREATE for an unchanged one,
   * and only CREATE is followed by the PROPERTIES clause.
   */
  public String getCreateString() {
    if (getName() == null || getName().trim().length() == 0) {
      return "";
    }
    if (getColumns() == null || getColumns().size() == 0) {
      return "";
    }
    if (isChanged() && getChangedColumns().size() == 0) {
      return "";
    }
    StringBuffer sb = new StringBuffer( (isChanged() ? "ALTER" : "CREATE") + " TABLE " +
                                        getDelimitedNameWithSchema() + "\n");
    sb.append(super.getCreateString());
    if (!isChanged()) {
      sb.append("\n   ");
      sb.append(getTablePropertiesAsString());
    }
    return sb.toString();
  }

  /**
   * The first property gets the PROPERTIES prefix and each later one a leading comma. With a=1 and
   * b=2 the text is PROPERTIES, a newline and a=1, then a comma, a newline and b=2, each entry
   * indented six spaces. Order follows the Properties enumeration. Any exception, including one
   * from a null properties object, is printed, and the text built so far is returned.
   */
  public String getTablePropertiesAsString() {
    StringBuffer sb = new StringBuffer("");
    String propname = null;
    try {
      Properties tableProperties = getTableProperties();
      Enumeration enume = tableProperties.propertyNames();
      if (enume.hasMoreElements()) {
        propname = (String) enume.nextElement();
        sb.append("PROPERTIES " + '\n' + "      " + propname + "=" + tableProperties.getProperty(propname));
      }
      while (enume.hasMoreElements()) {
        propname = (String) enume.nextElement();
        sb.append(", " + '\n' + "      " + propname + "=" + tableProperties.getProperty(propname));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  /**
   * Loads and caches the properties of this table.
   */
  public Properties getTableProperties() {

    // Only the first object of each row is read, and each later row overwrites the earlier one, so
    // the last row wins. With no rows the cache stays null.
    if (tableProperties == null) {
      QueryResult t_spc = database.getDomainConnection().getTablePropertiesContainer(getSchemaName(), getName());
      Enumeration enume = t_spc.getRows();
      ResultRow row = null;
      Properties objs = null;
      while (enume.hasMoreElements()) {
        row = (ResultRow) enume.nextElement();
        objs = (Properties) row.getRowObjects()[0];
        tableProperties = objs;
      }
    }
    return tableProperties;
  }

  public void setTableProperties(Properties newCloudTableProperties) {
    tableProperties = newCloudTableProperties;
  }

  /**
   * A null-safe lookup used by the four storage getters below.
   */
  private String getTableProperty(String propName) {
    Properties props = getTableProperties();
    return props == null ? null : props.getProperty(propName);
  }

  /**
   * Each storage getter returns a fixed default string when its property is absent, here "1". The
   * setters put values into the cached Properties object from getTableProperties, so a table that
   * received that object through copyTo sees the same change.
   */
  public String getMinimumRecordSize() {
    String minRecSize = getTableProperty("cloudscape.storage.minimumRecordSize");
    if (minRecSize == null) {
      minRecSize = "1";
    }
    return minRecSize;
  }

  public void setMinimumRecordSize(String newMinimumRecordSize) {
    getTableProperties().put("cloudscape.storage.minimumRecordSize", newMinimumRecordSize);
  }

  public String getPageSize() {
    String pSize = getTableProperty("cloudscape.storage.pageSize");
    if (pSize == null) {
      pSize = "4096";
    }
    return pSize;
  }

  public void setPageSize(String newPageSize) {
    getTableProperties().put("cloudscape.storage.pageSize", newPageSize);
  }

  public String getPageReserveSize() {
    String rSize = getTableProperty("cloudscape.storage.pageReservedSpace");
    if (rSize == null) {
      rSize = "20";
    }
    return rSize;
  }

  public void setPageReserveSize(String newPageReserveSize) {
    getTableProperties().put("cloudscape.storage.pageReservedSpace", newPageReserveSize);
  }

  public String getInitialPages() {
    String iPages = getTableProperty("cloudscape.storage.initialPages");
    if (iPages == null) {
      iPages = "1";
    }
    return iPages;
  }

  public void setInitialPages(String newInitialPages) {
    getTableProperties().put("cloudscape.storage.initialPages", newInitialPages);
  }

  public String getDropString() {
    if (getName() == null || getName().trim().length() == 0) {
      return "";
    }
    return ("DROP TABLE " + getDelimitedNameWithSchema());
  }

  /**
   * An unchanged table gives its CREATE text, DROP text and sub-item statements joined by blank
   * lines. A changed table gives the ALTER statements from addCreateString, each ended with a
   * semicolon and a blank line.
   */
  public String getStatements() {
    if (!isChanged()) {
      return (getCreateString() + "\n\n" + getDropString() + "\n\n" + getOtherItemsStrings());
    } else {
      Vector v = new Vector();
      addCreateString(v);
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < v.size(); i++) {
        sb.append((String) v.elementAt(i));
        sb.append(";\n\n");
      }
      return sb.toString();
    }
  }

  /**
   * Returns empty text for added tables. Otherwise it writes the create text of every index, then
   * every key, then every check, followed by their drop text in the same order. A marker line is
   * prefixed when anything was written. The counts are taken once, before the loops.
   */
  public String getOtherItemsStrings() {
    if (isAdded()) {
      return "";
    }
    StringBuffer sb = new StringBuffer("");

    int size = 0;
    size = getIndexes().size();
    TableIndex index = null;

    for (int i = 0; i < size; i++) {
      index = (TableIndex) getIndexes().elementAt(i);
      sb.append(index.getCreateString() + '\n' + '\n');
    }

    int keysSize = getKeys().size();
    TableKey key = null;

    for (int i = 0; i < keysSize; i++) {
      key = (TableKey) getKeys().elementAt(i);
      sb.append(key.getCreateString() + '\n' + '\n');
    }

    int checksSize = getChecks().size();
    CheckConstraint check = null;

    for (int i = 0; i < checksSize; i++) {
      check = (CheckConstraint) getChecks().elementAt(i);
      sb.append(check.getCreateString() + '\n' + '\n');
    }

    index = null;

    for (int i = 0; i < size; i++) {
      index = (TableIndex) getIndexes().elementAt(i);
      sb.append(index.getDropString() + '\n' + '\n');
    }

    key = null;

    for (int i = 0; i < keysSize; i++) {
      key = (TableKey) getKeys().elementAt(i);
      sb.append(key.getDropString() + '\n' + '\n');
    }

    check = null;

    for (int i = 0; i < checksSize; i++) {
      check = (CheckConstraint) getChecks().elementAt(i);
      sb.append(check.getDropString() + '\n' + '\n');
    }

    if (sb.length() > 0) {
      return "\\***\\\n\n" + sb.toString();
    } else {
      return sb.toString();
    }
  }

  /**
   * Indexes are copied through getIndexes, so they load first. Checks are copied only when already
   * loaded, and keys are not copied. The vectors and the properties object are assigned as
   * references, so both tables share them.
   */
  public void copyTo(Table table) {
    table.setStatus(getStatus());
    table.setId(getId());
    table.setName(getName());
    table.setSchemaName(getSchemaName());
    if (getIndexes() != null) {
      table.setIndexes(getIndexes());
    }
    if (checks != null) {
      table.setChecks(getChecks());
    }
    table.setTableProperties(getTableProperties());
  }

  /**
   * Starts an empty vector, then builds a TableIndex from each row of the index query for this
   * table's id and marks it saved. This method adds nothing to the vector itself.
   */
  private void loadIndexes() {
    indexes = new Vector();
    QueryResult indexescontainer = database.getDomainConnection().getIndexesContainer(getId());
    Enumeration enume = indexescontainer.getRows();
    ResultRow row = null;
    while (enume.hasMoreElements()) {
      row = (ResultRow) enume.nextElement();
      new TableIndex(row, this).setStatusSaved();
    }
  }

  private void loadKeys() {
    // Key rows and foreign-key rows both feed this load. Foreign keys are built as ForeignKey.
    keys = new Vector();
    QueryResult keyscontainer = database.getDomainConnection().getKeyContainer(getId());
    Enumeration enume = keyscontainer.getRows();
    ResultRow row = null;
    while (enume.hasMoreElements()) {
      row = (ResultRow) enume.nextElement();
      new TableKey(row, this).setStatusSaved();
    }

    QueryResult fkeyscontainer = database.getDomainConnection().getForeignKeyContainer(getId());
    enume = fkeyscontainer.getRows();
    row = null;
    while (enume.hasMoreElements()) {
      row = (ResultRow) enume.nextElement();
      new ForeignKey(row, this).setStatusSaved();
    }

  }

  /**
   * Follows the same pattern as loadIndexes, for the check query on this table's id.
   */
  private void loadChecks() {
    checks = new Vector();
    QueryResult checkscontainer = database.getDomainConnection().getCheckContainer(getId());
    Enumeration enume = checkscontainer.getRows();
    ResultRow row = null;
    while (enume.hasMoreElements()) {
      row = (ResultRow) enume.nextElement();
      new CheckConstraint(row, this).setStatusSaved();
    }
  }

  public DbObject getTreeGroup() {
    return getDatabase();
  }

  public String toString() {
    return getName();
  }

  /**
   * Loads the indexes if needed before checking. The key overload below checks only an already
   * loaded list and returns false otherwise.
   */
  public boolean contains(TableIndex ind) {
    if (getIndexes() != null) {
      return indexes.contains(ind);
    } else {
      return false;
    }
  }

  public boolean contains(TableKey key) {
    if (keys != null) {
      return keys.contains(key);
    } else {
      return false;
    }
  }

  public void setPublishState(boolean val) {
    if (isPublishable()) {
      super.setPublishState(val);
    }
  }

  /**
   * Publishing needs a primary key, so setPublishState above ignores the request for a table
   * without one.
   */
  public boolean isPublishable() {
    return hasPrimaryKey();
  }

  public void revertChangedStatus() {
    super.revertChangedStatus();
    ensureSavedColumnsStates();
  }

  public void addChildrenSaveStrings(Vector v) {
  }

  /**
   * Columns are marked saved only when the status after the superclass step is 1.
   */
  public void setStatusSaved() {
    super.setStatusSaved();
    if (getStatus() == 1) {
      setAllColumnsSaved();
    }
  }

  /**
   * For a changed table, adds one ALTER TABLE statement per changed column, each holding that
   * column's create text. An unchanged table defers to the superclass.
   */
  protected void addCreateString(Vector v) {
    if (isChanged()) {
      StringBuffer sb = null;
      String cdelim = null;
      Column col = null;
      for (int i = 0; i < getColumns().size(); i++) {
        col = (Column) getColumns().elementAt(i);
        if (col.isChanged()) {
          sb = new StringBuffer( ("ALTER TABLE " + getDelimitedNameWithSchema() + "\n"));
          sb.append("   " + col.getCreateString());
          v.addElement(sb.toString());
        }
      }
    }
    else {
      super.addCreateString(v);
    }
  }
}
