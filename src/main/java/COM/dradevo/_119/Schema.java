/*
 * Database schema object built from the schemaid and schemaname columns of a result row, linked to
 * its Database and shown by its name.
 */
package COM.dradevo._119;

public class Schema extends DbObject {
  public Database database;

  public Schema () {}

  public Schema (ResultRow record) {
    this.setId ((String)record.getObject ("schemaid"));
    this.setName ((String)record.getObject ("schemaname"));
  }

  public Database getDatabase() {
    return database;
  }

  public void setDatabase(Database database) {
    this.database = database;
  }

  public String toString () {
    return this.getName();
  }

}
