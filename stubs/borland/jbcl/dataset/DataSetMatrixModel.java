// Stand-in for JBCL's data-set binding of a grid: shows a StorageDataSet's rows as a writable matrix model.
// Cells are the data set's ColumnVariants; edits go into the data set, and every change of the data set
// (inserted and deleted rows too) is passed on as a MatrixModelEvent. touched(row, ..) makes that row the data set's current row.
// A closed data set shows no rows and columns.
package borland.jbcl.dataset;

import borland.jbcl.model.MatrixLocation;
import borland.jbcl.model.MatrixModelEvent;
import borland.jbcl.model.MatrixModelListener;
import borland.jbcl.model.WritableMatrixModel;
import borland.jbcl.util.EventMulticaster;

public class DataSetMatrixModel implements WritableMatrixModel {
  private StorageDataSet dataSet;
  private EventMulticaster listeners = new EventMulticaster();
  private boolean events = true;

  public DataSetMatrixModel(DataSet dataSet) {
    this.dataSet = dataSet.getStorageDataSet();
    this.dataSet.addView(this);
  }

  public DataSet getDataSet() { return dataSet; }
  /** The column's caption, for the grid's header. */
  public String getCaption(int column) { return dataSet.getColumn(column).getCaption(); }

  public Object get(int row, int column) { return dataSet.get(row, column); }
  public int getRowCount() { return dataSet.isOpen() ? dataSet.getRowCount() : 0; }
  public int getColumnCount() { return dataSet.isOpen() ? dataSet.getColumnCount() : 0; }

  public MatrixLocation find(Object data) {
    for (int r = 0; r < getRowCount(); r++)
      for (int c = 0; c < getColumnCount(); c++)
        if (get(r, c).equals(data)) return new MatrixLocation(r, c);
    return null;
  }

  public boolean canSet(int row, int column, boolean startingEdit) { return dataSet.isOpen(); }
  public void set(int row, int column, Object data) { dataSet.setValue(row, column, data); }
  public void touched(int row, int column) { dataSet.goToRow(row); }

  // Rows and columns are the data set's: rows are inserted and deleted there.
  public boolean isVariableRows() { return false; }
  public void addRow() {}
  public void addRow(int row) {}
  public void removeRow(int row) {}
  public void removeAllRows() {}
  public boolean isVariableColumns() { return false; }
  public void addColumn() {}
  public void addColumn(int column) {}
  public void removeColumn(int column) {}
  public void removeAllColumns() {}

  public void enableModelEvents(boolean enable) {
    events = enable;
    if (enable) changed(MatrixModelEvent.STRUCTURE_CHANGED, 0, 0);
  }
  public void addModelListener(MatrixModelListener l) { listeners.add(l); }
  public void removeModelListener(MatrixModelListener l) { listeners.remove(l); }

  void changed(int change, int row, int column) {
    if (events && listeners.hasListeners()) listeners.dispatch(new MatrixModelEvent(this, change, new MatrixLocation(row, column)));
  }
}
