package COM.dradevo._119;

/**
 * Tree node captioned "Views".
 */
public class ViewsNode extends _3176 {

	public ViewsNode(_1652 theParent) {
		super(theParent, "Views");

	}

	public _1480 getMenu() {
		return new _1664(this);
	}

	public _1419 getDatabase() {
		// Requires parent to be a _1392.
		return ((_1392) parent).getDatabase();
	}


}
