/*
 * Models an index on a table, with an optional referenced key that ties it to another table's key.
 * Setting the parent, which must be a Table, also sets the database. That database is used to find
 * a referenced key by name across all its tables and to load the index's storage properties
 * through the domain connection. The properties are loaded once and then cached in
 * indexProperties.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class Index extends ColumnList {

  public Table table;
  Properties indexProperties;
  String conglomerateName;
  TableKey referencedKey;

  static public final String USER_DEFINED = "Non-unique";
  static public final String USER_DEFINED_UNIQUE = "Unique";
  static public final String PRIMARY_KEY = "Primary Key";
  static public final String UNIQUE_KEY = "Unique Key";
  static public final String FOREIGN_KEY = "Foreign Key";

  public Table getTable() {
    return table;
  }

  /**
   * parent must be a non-null Table. The database is taken from that table.
   */
  private void setTable(Table t) {
    table = t;
    database = table.getDatabase();
  }

  /**
   * Null when no referenced key is set; otherwise the table that owns that key.
   */
  public Table getForeignTable() {
    if (getReferencedKey() != null) return getReferencedKey().getTable();
    else return null;
  }

  public TableKey getReferencedKey() {
    return referencedKey;
  }

  public void setReferencedKey(TableKey key) {
    referencedKey = key;
    if (referencedKey == null) return;
  }

  // reload the appropriate foreign key object associated with this constraint
  // takes the name of the foreign key, and finds the object with the same name
  // in the list of keys for each table
  public void setReferencedKey(String keyName) {
    // A null or empty name, or a name that no key carries, leaves the current referenced key
    // unchanged. Tables and their keys are searched in order, and the first key with that name
    // wins.
    if (keyName == null || keyName.length() < 1) return;
    Vector tables = getDatabase().getTables();
    Table t = null;
    TableKey k = null;
    for (int i = 0; i < tables.size(); i++) {
      t = (Table)tables.elementAt(i);
      Vector keys = t.getKeys();
      for (int j = 0; j < keys.size(); j++) {
        k = (TableKey)keys.elementAt(j);
        if (keyName.equals(k.getName())) {
          referencedKey = k;
          return;
        }
      }
    }
  }

  public void setParent(DbObject parent) {
    super.setParent(parent);
    // The cast throws ClassCastException for any parent that is not a Table.
    setTable((Table)parent);
  }

  public String[] getTypes() {
    // Only the unique and non-unique user types are offered; the key type constants are not in
    // this list.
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
    if (conglomerateName.equals(this.conglomerateName))
      return;
    this.conglomerateName = conglomerateName;
  }

  public Properties getIndexProperties(String conglomName) {
    // Loaded only on the first call, so later calls return the cached object whatever conglomName
    // they pass. When the container yields several rows, the first column of the last row is kept.
    if (this.indexProperties == null) {
      Enumeration rows = database.getDomainConnection().getIndexPropertiesContainer(getSchemaName(), conglomName).getRows();
      while (rows.hasMoreElements()) {
        ResultRow ri = (ResultRow)rows.nextElement();
        this.indexProperties = (Properties)ri.getRowObjects()[0];
      }
    }
    return this.indexProperties;
  }

  public String getIndexPropertiesAsString(String conglomName) {
    StringBuffer buf = new StringBuffer("");
    try {
      Enumeration pnames = getIndexProperties(conglomName).propertyNames();
      // The first property is written bare and each later one gets a comma, a newline and six
      // spaces before it, so properties a=1 and b=2 give "a=1, " and then a new line "      b=2".
      if (pnames.hasMoreElements()) {
        String name = (String)pnames.nextElement();
        buf.append(name + "=" + indexProperties.getProperty(name));
      }
      while (pnames.hasMoreElements()) {
        String name = (String)pnames.nextElement();
        buf.append(", " + '\n' + "      " + name + "=" + indexProperties.getProperty(name));
      }
    } catch (Exception exc) { exc.printStackTrace(); };
    return buf.toString();
  }
}
