/*
 * Menu receiver offering new-table and delete-tables actions.
 */
package COM.dradevo._119;

public interface TableMenuReceiver extends MenuReceiver {
  public void newTable();
  public void deleteTables();
}
