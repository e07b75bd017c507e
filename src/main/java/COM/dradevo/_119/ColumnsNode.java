/*
 * Tree node group labeled "Columns" whose auto-text children are its parent table's columns.
 */
package COM.dradevo._119;

import java.util.Vector;

public class ColumnsNode extends DomainGroup{
  public ColumnsNode(DbObject parent) {
    super(parent, "Columns");
  }

  public Vector getAutoTextChildren() {
    // parent must be a PubTable.
    return ((PubTable)parent).getColumns();
  }
}
