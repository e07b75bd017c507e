package COM.dradevo._119;

public class StoredStatementsGroup extends PubDomainGroup {
  public StoredStatementsGroup(DbObject group) {
    super(group, "Stored Statements");
  }
  public DomainPopupMenu getMenu() {
    return new PubStoredStatementGroupMenu(this);
  }
  public Database getDatabase() {
    // parent must be a Publication, and the database is taken from it.
    return ((Publication) parent).getDatabase();
  }
}
