package COM.dradevo._119;

public class TablesGroup extends _3176 {

  public TablesGroup(_1652 parentNode) {
    // The group is labelled "Tables".
    super(parentNode, "Tables");
  }

  public _1480 getMenu() {
    return new _1355(this);
  }

  /**
   * Requires the parent node to be a _1392, or the cast throws ClassCastException.
   */
  public _1419 getDatabase() {
    return ((_1392)parent).getDatabase();
  }

}
