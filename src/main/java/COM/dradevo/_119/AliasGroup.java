package COM.dradevo._119;

/**
 * Group named "Aliases" whose parent must be a Publication. Its menu is a PubAliasGroupMenu.
 */
public class AliasGroup extends PubDomainGroup {

  public AliasGroup(DbObject parent) {
    super(parent, "Aliases");
  }

  public DomainPopupMenu getMenu() {
    return new PubAliasGroupMenu(this);
  }

  public Database getDatabase() {
    return ((Publication)parent).getDatabase();
  }

}
