package COM.dradevo._119;

import java.util.Vector;

/**
 * The "Stored Statements" group under a database, which must be its parent.
 */
public class StoredStatementsFolder extends DomainGroup {
  public StoredStatementsFolder(DbObject database) {
    super(database, "Stored Statements");
  }
  public DomainPopupMenu getMenu() {
    return new StoredStatementGroupMenu(this);
  }
  public Database getDatabase() {
    return (Database)parent;
  }
  public Vector getDomains() {
    return getDatabase().getStoredStatements();
  }
}
