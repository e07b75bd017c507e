package COM.dradevo._119;

import java.util.Vector;

public class IndexesGroup extends _3176 {

   public IndexesGroup(_1652 g) {
    super(g, "Indexes");
  }
  public _1480 getMenu() {
    return new _2737(this);
  }
  /**
   * parent must be a _1514, or this cast throws.
   */
  public _1514 getParentTable() {
    return (_1514) parent;
  }
  /**
   * The list comes from the parent table on each call.
   */
  public Vector getDomains() {
    return getParentTable().getAvailableIndexes();
  }
  public _1392 getPublication() {
    return getParentTable().getPublication();
  }
  public _1419 getDatabase() {
    return getParentTable().getDatabase();
  }
}
