// Stand-in for JBCL's WritableMatrixModel: a grid model whose cells can be set and whose rows and columns can change.
package borland.jbcl.model;

public interface WritableMatrixModel extends MatrixModel {
  boolean canSet(int row, int column, boolean startingEdit);
  void set(int row, int column, Object data);
  void touched(int row, int column);
  boolean isVariableRows();
  void addRow();
  void addRow(int row);
  void removeRow(int row);
  void removeAllRows();
  boolean isVariableColumns();
  void addColumn();
  void addColumn(int column);
  void removeColumn(int column);
  void removeAllColumns();
  void enableModelEvents(boolean enable);
}
