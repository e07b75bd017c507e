/*
 * A domain group labelled "Checks" that builds a CheckGroupMenu for itself and takes its database
 * from its parent object.
 */
package COM.dradevo._119;

public class CheckGroup extends DomainGroup {

	public CheckGroup(DbObject parent) {
		super(parent, "Checks");
	}

	public DomainPopupMenu getMenu() {
		return new CheckGroupMenu(this);
	}

	public Database getDatabase()
	{
		return getParent().getDatabase();
	}

}
