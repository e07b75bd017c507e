package COM.dradevo._119;

/**
 * The Jar Files group of a publication.
 */
public class PubJarFilesGroup extends PubDomainGroup {

  public PubJarFilesGroup(DbObject parent) {
    super(parent, "Jar Files");
  }

  public DomainPopupMenu getMenu() {
    return new PubJarFileGroupMenu(this);
  }

  public Database getDatabase() {
    return ((Publication) parent).getDatabase();
  }
}
