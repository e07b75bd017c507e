package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class Index extends _1233 {

  public _1259 table;
  Properties indexProperties;
  String conglomerateName;
  _1418 referencedKey;

  static public final String USER_DEFINED = "Non-unique";
  static public final String USER_DEFINED_UNIQUE = "Unique";
  /**
   * ForeignKeyPanel filters keys by these literal strings, so their text must stay in step with
   * it.
   */
  static public final String PRIMARY_KEY = "Primary Key";
  static public final String UNIQUE_KEY = "Unique Key";
  static public final String FOREIGN_KEY = "Foreign Key";

  public _1259 getTable() {
    return table;
  }

  /**
   * parent must be a non-null _1259. The database is taken from that table.
   */
  private void setTable(_1259 t) {
    table = t;
    database = table.getDatabase();
  }

  public _1259 getForeignTable() {
    if (getReferencedKey() != null) return getReferencedKey().getTable();
    else return null;
  }

  public _1418 getReferencedKey() {
    return referencedKey;
  }

  public void setReferencedKey(_1418 key) {
    referencedKey = key;
    if (referencedKey == null) return;
  }

  // reload the appropriate foreign key object associated with this constraint
  // takes the name of the foreign key, and finds the object with the same name
  // in the list of keys for each table
  public void setReferencedKey(String keyName) {
    // A null or empty name, or no match, leaves referencedKey unchanged. Tables are searched in
    // order, and the first key with that name wins.
    if (keyName == null || keyName.length() < 1) return;
    Vector tables = getDatabase().getTables();
    _1259 t = null;
    _1418 k = null;
    for (int i = 0; i < tables.size(); i++) {
      t = (_1259)tables.elementAt(i);
      Vector keys = t.getKeys();
      for (int j = 0; j < keys.size(); j++) {
        k = (_1418)keys.elementAt(j);
        if (keyName.equals(k.getName())) {
          referencedKey = k;
          return;
        }
      }
    }
  }

  public void setParent(_1652 parent) {
    super.setParent(parent);
    setTable((_1259)parent);
  }

  /**
   * Only the two user-defined types are offered.
   */
  public String[] getTypes() {
    String [] tnames = {USER_DEFINED_UNIQUE, USER_DEFINED};
    return tnames;
  }

  /**
   * Returns the conglomerateName.
   * @return String
   */
  public String getConglomerateName() {
    return conglomerateName;
  }

  /**
   * Sets the conglomerateName.
   * @param conglomerateName The conglomerateName to set
   */
  public void setConglomerateName(String conglomerateName) {
    // A null argument throws NullPointerException here.
    if (conglomerateName.equals(this.conglomerateName))
      return;
    this.conglomerateName = conglomerateName;
  }

  public Properties getIndexProperties(String conglomName) {
    // Loaded once. Later calls return the cached Properties whatever conglomName they pass. With
    // several rows the last one wins. With none the result stays null, and the next call queries
    // again.
    if (this.indexProperties == null) {
      Enumeration rows = database.getDomainConnection().getIndexPropertiesContainer(getSchemaName(), conglomName).getRows();
      while (rows.hasMoreElements()) {
        _1504 ri = (_1504)rows.nextElement();
        this.indexProperties = (Properties)ri.getRowObjects()[0];
      }
    }
    return this.indexProperties;
  }

  public String getIndexPropertiesAsString(String conglomName) {
    StringBuffer buf = new StringBuffer("");
    try {
      // Any exception, including no properties found, is printed and yields the text built so far.
      Enumeration pnames = getIndexProperties(conglomName).propertyNames();
      if (pnames.hasMoreElements()) {
        String name = (String)pnames.nextElement();
        buf.append(name + "=" + indexProperties.getProperty(name));
      }
      while (pnames.hasMoreElements()) {
        String name = (String)pnames.nextElement();
        // Entries after the first go on new indented lines, e.g. "a=1, \n      b=2".
        buf.append(", " + '\n' + "      " + name + "=" + indexProperties.getProperty(name));
      }
    } catch (Exception exc) { exc.printStackTrace(); };
    return buf.toString();
  }
}
