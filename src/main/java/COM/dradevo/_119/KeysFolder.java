package COM.dradevo._119;

/**
 * The "Keys" group under a table.
 */
public class KeysFolder extends DomainGroup
{
	public KeysFolder(DbObject parent) { super(parent, "Keys"); }

  public DomainPopupMenu getMenu() { return new KeysGroupMenu(this); }
  public Database getDatabase() { return getParent().getDatabase(); }
}
