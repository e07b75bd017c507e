package COM.dradevo._119;

public class PublicationsGroup extends DomainGroup {

  public PublicationsGroup(DbObject v) {
    // The group's label is fixed to "Publications".
    super(v, "Publications");
  }

  public DomainPopupMenu getMenu() {
    return new PublicationGroupPanel(this);
  }

  /**
   * Assumes the parent is a Database; any other parent fails the cast.
   */
  public Database getDatabase() {
    return (Database)parent;
  }
}
