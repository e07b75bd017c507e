package COM.dradevo._119;

/**
 * The "Triggers" group under a database, which must be its parent. Triggers are only shown, so
 * the group has no menu.
 */
public class TriggersFolder extends DomainGroup {
  public TriggersFolder(DbObject database) {
    super(database, "Triggers");
  }
  public Database getDatabase() {
    return (Database)parent;
  }
}
