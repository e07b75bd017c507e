// Stand-in for JBCL's BasicMatrixContainer: a writable grid model holding its items row by row.
package borland.jbcl.model;

import borland.jbcl.util.EventMulticaster;
import java.util.Vector;

public class BasicMatrixContainer implements WritableMatrixModel {
  private Vector rows = new Vector();
  private int columnCount;
  private boolean eventsEnabled = true;
  private EventMulticaster listeners = new EventMulticaster();

  /** Takes the given rows as they are; the widest row sets the column count, shorter rows read null past their end. */
  public void setItems(Object[][] items) {
    rows.removeAllElements();
    columnCount = 0;
    for (int i = 0; i < items.length; i++) {
      rows.addElement(items[i]);
      columnCount = Math.max(columnCount, items[i].length);
    }
    fire(MatrixModelEvent.STRUCTURE_CHANGED, null);
  }

  public Object get(int row, int column) {
    Object[] r = (Object[])rows.elementAt(row);
    return column < r.length ? r[column] : null;
  }
  public int getRowCount() { return rows.size(); }
  public int getColumnCount() { return columnCount; }

  public MatrixLocation find(Object data) {
    for (int r = 0; r < rows.size(); r++)
      for (int c = 0; c < columnCount; c++) {
        Object o = get(r, c);
        if (data == null ? o == null : data.equals(o)) return new MatrixLocation(r, c);
      }
    return null;
  }

  public boolean canSet(int row, int column, boolean startingEdit) { return true; }

  public void set(int row, int column, Object data) {
    Object[] r = (Object[])rows.elementAt(row);
    if (column >= r.length) {
      Object[] w = new Object[columnCount];
      System.arraycopy(r, 0, w, 0, r.length);
      rows.setElementAt(r = w, row);
    }
    r[column] = data;
    fire(MatrixModelEvent.ITEM_CHANGED, new MatrixLocation(row, column));
  }

  public void touched(int row, int column) {}

  public boolean isVariableRows() { return true; }
  public void addRow() { addRow(rows.size()); }
  public void addRow(int row) {
    rows.insertElementAt(new Object[columnCount], row);
    fire(MatrixModelEvent.ROW_ADDED, new MatrixLocation(row, 0));
  }
  public void removeRow(int row) {
    rows.removeElementAt(row);
    fire(MatrixModelEvent.ROW_REMOVED, new MatrixLocation(row, 0));
  }
  public void removeAllRows() {
    rows.removeAllElements();
    fire(MatrixModelEvent.STRUCTURE_CHANGED, null);
  }

  public boolean isVariableColumns() { return true; }
  public void addColumn() { addColumn(columnCount); }
  public void addColumn(int column) {
    columnCount++;
    for (int i = 0; i < rows.size(); i++) {
      Object[] r = (Object[])rows.elementAt(i), w = new Object[Math.max(r.length + 1, column + 1)];
      System.arraycopy(r, 0, w, 0, Math.min(column, r.length));
      if (column < r.length) System.arraycopy(r, column, w, column + 1, r.length - column);
      rows.setElementAt(w, i);
    }
    fire(MatrixModelEvent.COLUMN_ADDED, new MatrixLocation(0, column));
  }
  public void removeColumn(int column) {
    columnCount--;
    for (int i = 0; i < rows.size(); i++) {
      Object[] r = (Object[])rows.elementAt(i);
      if (column >= r.length) continue;
      Object[] w = new Object[r.length - 1];
      System.arraycopy(r, 0, w, 0, column);
      System.arraycopy(r, column + 1, w, column, r.length - column - 1);
      rows.setElementAt(w, i);
    }
    fire(MatrixModelEvent.COLUMN_REMOVED, new MatrixLocation(0, column));
  }
  public void removeAllColumns() {
    columnCount = 0;
    for (int i = 0; i < rows.size(); i++) rows.setElementAt(new Object[0], i);
    fire(MatrixModelEvent.STRUCTURE_CHANGED, null);
  }

  /** Events are dropped while disabled; turning them back on reports one STRUCTURE_CHANGED. */
  public void enableModelEvents(boolean enable) {
    eventsEnabled = enable;
    fire(MatrixModelEvent.STRUCTURE_CHANGED, null);
  }

  public void addModelListener(MatrixModelListener l) { listeners.add(l); }
  public void removeModelListener(MatrixModelListener l) { listeners.remove(l); }

  private void fire(int change, MatrixLocation location) {
    if (eventsEnabled && listeners.hasListeners()) listeners.dispatch(new MatrixModelEvent(this, change, location));
  }
}
