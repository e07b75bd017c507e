package COM.dradevo._119;

public class IndexesFolder extends _1557
{
	public IndexesFolder(_1652 parent) { super(parent, "Indexes"); }

  /**
   * A new menu is built on every call.
   */
  public _1480 getMenu() { return new _2130(this); }
  public _1419 getDatabase() { return getParent().getDatabase(); }
}
