package COM.dradevo._119;

public class _1510 extends _1557 {

  public _1510(_1652 v) {
    // The group's label is fixed to "Publications".
    super(v, "Publications");
  }

  public _1480 getMenu() {
    return new _1403(this);
  }

  /**
   * Assumes the parent is a _1419; any other parent fails the cast.
   */
  public _1419 getDatabase() {
    return (_1419)parent;
  }
}
