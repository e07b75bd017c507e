// Stand-in for JBCL's MatrixLocation: a cell address (row, column) in a matrix model.
package borland.jbcl.model;

public class MatrixLocation {
  public int row, column;

  public MatrixLocation(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public boolean equals(Object o) {
    return o instanceof MatrixLocation && ((MatrixLocation)o).row == row && ((MatrixLocation)o).column == column;
  }
  public int hashCode() { return row * 31 + column; }
  public String toString() { return "(" + row + "," + column + ")"; }
}
