package COM.dradevo._119;

public class Schema extends _1652 {
  public _1419 database;

  public Schema () {}

  /**
   * Id and name come from "schemaid" and "schemaname"; a non-String value fails the cast.
   */
  public Schema (_1504 record) {
    this.setId ((String)record.getObject ("schemaid"));
    this.setName ((String)record.getObject ("schemaname"));
  }

  public _1419 getDatabase() {
    return database;
  }

  public void setDatabase(_1419 database) {
    this.database = database;
  }

  public String toString () {
    return this.getName();
  }

}
