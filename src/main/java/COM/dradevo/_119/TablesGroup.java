package COM.dradevo._119;

public class TablesGroup extends PubDomainGroup {

  public TablesGroup(DbObject parentNode) {
    // The group is labelled "Tables".
    super(parentNode, "Tables");
  }

  public DomainPopupMenu getMenu() {
    return new PubTableGroupPopupMenu(this);
  }

  /**
   * Requires the parent node to be a Publication, or the cast throws ClassCastException.
   */
  public Database getDatabase() {
    return ((Publication)parent).getDatabase();
  }

}
