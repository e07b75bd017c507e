// Stand-in for JBCL's MatrixModel: read access to a grid of items.
package borland.jbcl.model;

public interface MatrixModel {
  Object get(int row, int column);
  int getRowCount();
  int getColumnCount();
  MatrixLocation find(Object data);
  void addModelListener(MatrixModelListener l);
  void removeModelListener(MatrixModelListener l);
}
