// Stand-in for the engine's referenced-columns descriptor of a check constraint (Derby's
// org.apache.derby.catalog.ReferencedColumns, handed on by the stand-in driver).
package COM.dradevo._33;

public interface ColumnReference {
  int[] getReferencedColumnPositions();
}
