package COM.dradevo._119;

import java.util.Vector;

public class JarFilesGroup extends _1557 {
  public JarFilesGroup(_1652 g) {
    super(g, "Jar Files");
  }
  public _1480 getMenu() {
    return new _2756(this);
  }
  public _1419 getDatabase() {
    return getParent().getDatabase();
  }
  /**
   * Delegates to the database object on each call. Nothing is held here.
   */
  public Vector getDomains() {
    return getDatabase().getJarFiles();
  }
}
