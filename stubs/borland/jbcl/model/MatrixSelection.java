// Stand-in for JBCL's MatrixSelection: the selected cells of a grid; it tells its listeners of every change.
package borland.jbcl.model;

public interface MatrixSelection {
  MatrixLocation[] getAll();
  int getCount();
  boolean contains(MatrixLocation cell);
  void add(MatrixLocation cell);
  void remove(MatrixLocation cell);
  void addRange(MatrixLocation start, MatrixLocation end);
  void removeAll();
  void set(MatrixLocation[] cells);
  void addSelectionListener(MatrixSelectionListener l);
  void removeSelectionListener(MatrixSelectionListener l);
}
