/*
 * Menu receiver that also takes requests to create or delete a column.
 */
package COM.dradevo._119;

public interface ColumnParent extends MenuReceiver {
  void callParentNewColumn();
  void callParentDeleteColumn();
}
