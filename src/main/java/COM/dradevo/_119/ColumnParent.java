package COM.dradevo._119;

/**
 * Lets a column editor ask its parent to add or delete a column.
 */
public interface ColumnParent extends _1707 {
  void callParentNewColumn();
  void callParentDeleteColumn();
}
