/*
 * Every lookup goes through the parent cast to PubTable, so a group built with another kind of
 * parent fails with ClassCastException on first use.
 */
package COM.dradevo._119;

/**
 * The Checks group of a publication table.
 */
public class PubChecksGroup extends PubDomainGroup {

  public PubChecksGroup(DbObject pubTable) {
    super(pubTable, "Checks");
  }

  public PubTable getParentTable() {
    return (PubTable) parent;
  }

  public Publication getPublication() {
    return getParentTable().getPublication();
  }

  public Database getDatabase() {
    return getParentTable().getDatabase();
  }
}
