package COM.dradevo._119;

/**
 * Base of the groups under a publication (tables, views, aliases, jar files, stored statements)
 * and under a publication table (indexes, keys, checks).
 */
public class PubDomainGroup extends DomainGroup {

  public PubDomainGroup(DbObject parent, String label) {
    super(parent, label);
  }

  /**
   * The parent is the publication here; the groups of a publication table override this.
   */
  public Publication getPublication() {
    return (Publication) parent;
  }
}
