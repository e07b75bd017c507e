// Stand-in for DataExpress's UpdateMode: which columns an UPDATE or DELETE uses to find its row.
package borland.jbcl.dataset;

public class UpdateMode {
  public static final int ALL_COLUMNS = 1, KEY_COLUMNS = 2, CHANGED_COLUMNS = 3;

  public static boolean isValid(int mode) { return mode >= ALL_COLUMNS && mode <= CHANGED_COLUMNS; }
}
