/*
 * Groups a publication's views under "Views", with a view popup and the parent publication's
 * database.
 */
package COM.dradevo._119;

public class ViewsGroup extends PubDomainGroup {

	public ViewsGroup(DbObject theParent) {
		super(theParent, "Views");

	}

	/**
	 * Each call builds a new popup bound to this group.
	 */
	public DomainPopupMenu getMenu() {
		return new PubViewGroupPopupMenu(this);
	}

	public Database getDatabase() {
		// Requires parent to be a Publication.
		return ((Publication) parent).getDatabase();
	}


}
