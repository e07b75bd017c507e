/*
 * Tree group labelled "Indexes" under a publication table: it lists that table's available
 * indexes, takes its publication and database from the same parent table, and offers a
 * PubIndexPopupMenu.
 */
package COM.dradevo._119;

import java.util.Vector;

public class IndexesGroup extends PubDomainGroup {

   public IndexesGroup(DbObject g) {
    super(g, "Indexes");
  }
  public DomainPopupMenu getMenu() {
    return new PubIndexPopupMenu(this);
  }
  /**
   * parent must be a PubTable, or this cast throws.
   */
  public PubTable getParentTable() {
    return (PubTable) parent;
  }
  public Vector getDomains() {
    return getParentTable().getAvailableIndexes();
  }
  public Publication getPublication() {
    return getParentTable().getPublication();
  }
  public Database getDatabase() {
    return getParentTable().getDatabase();
  }
}
