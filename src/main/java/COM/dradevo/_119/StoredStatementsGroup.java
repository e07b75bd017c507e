package COM.dradevo._119;

public class StoredStatementsGroup extends _3176 {
  public StoredStatementsGroup(_1652 group) {
    super(group, "Stored Statements");
  }
  public _1480 getMenu() {
    return new PubStoredStatementGroupMenu(this);
  }
  public _1419 getDatabase() {
    // parent must be a _1392, and the database is taken from it.
    return ((_1392) parent).getDatabase();
  }
}
