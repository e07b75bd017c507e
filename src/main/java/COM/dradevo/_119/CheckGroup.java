package COM.dradevo._119;

public class CheckGroup extends DomainGroup {

	public CheckGroup(Domain parent) {
		super(parent, "Checks");
	}

	public DomainMenu getMenu() {
		return new CheckGroupMenu(this);
	}

	/**
	 * Resolved through the parent domain, which must be non-null.
	 */
	public Database getDatabase()
	{
		return getParent().getDatabase();
	}

}
