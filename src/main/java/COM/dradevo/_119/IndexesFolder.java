/*
 * A tree group labelled "Indexes" that offers an index group menu and takes its database from its
 * parent.
 */
package COM.dradevo._119;

public class IndexesFolder extends DomainGroup
{
	public IndexesFolder(DbObject parent) { super(parent, "Indexes"); }

  public DomainPopupMenu getMenu() { return new IndexGroupMenu(this); }
  public Database getDatabase() { return getParent().getDatabase(); }
}
