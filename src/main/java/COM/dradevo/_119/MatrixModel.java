package COM.dradevo._119;

import borland.jbcl.model.MatrixLocation;
import borland.jbcl.model.MatrixModelEvent;
import borland.jbcl.model.MatrixModelListener;
import borland.jbcl.model.WritableMatrixModel;
import borland.jbcl.util.EventMulticaster;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Minimal implementation of a WritableMatrixModel. Actual data is stored in a
 * vector of arrays. Each array is the data for one matrix row. Row slots are
 * preallocated, and addRow() fills the remaining capacity of the vector with
 * new row slots when the reserved ones are used up.
 */

public class MatrixModel implements WritableMatrixModel {
  /**
   * rowSlots counts allocated row arrays, while rowCount counts rows added. Cell bounds use
   * rowSlots, so slots beyond rowCount can be read and written.
   */
  private int rowSlots;
  private int columnCount;
  private int rowCount;
  private Vector data;

  private EventMulticaster listeners;

  private boolean variableRows;
  private boolean variableColumns;
  private boolean eventsEnabled;

  public MatrixModel (int rows, int columns) {
    data = new Vector ();
    listeners = new EventMulticaster ();
    variableRows = true;
    variableColumns = true;
    eventsEnabled = true;

    rowSlots = rows;
    columnCount = columns;
    rowCount = 0;
    // Replaces the vector made above with one sized to the row count, so capacity equals rows.
    data = new Vector (rows);
    for (int i = 0; i < rows; i++)
      data.addElement (new Object[columns]);
  }

  /**
   * Zero slots and zero columns, so get and set ignore every cell until rows are added.
   */
  public MatrixModel () {
    data = new Vector ();
    listeners = new EventMulticaster ();
    variableRows = true;
    variableColumns = true;
    eventsEnabled = true;
  }

  /**
   * Returns whether columns may be added and removed.
   */
  public boolean isVariableColumns () {
    return variableColumns;
  }
  /**
   * Only checks that variable columns are allowed; no column is added.
   */
  public void addColumn () {
    if (variableColumns == false)
      throw new IllegalStateException ("This model does not support variable columns");

  }
  /**
   * Only checks that variable columns are allowed; no column is added.
   * @param column the zero-origin position to add the column to.
   */
  public void addColumn (int column) {
    if (variableColumns == false)
      throw new IllegalStateException ("This model does not support variable columns");

  }
  /**
   * Adds one row to the end of the table. When the reserved row slots are used up,
   * new slots are allocated up to the capacity of the data vector.
   */
  public void addRow () {
    if (variableRows == false)
      throw new IllegalStateException ("This model does not support variable rows");
    rowCount++;
    // Example: MatrixModel(10,3) has 10 slots, so the first 9 calls return here. On the 10th, the
    // append grows capacity from 10 to 20, slots are filled up to 20, and the event reports slot
    // 19.
    if (rowCount < rowSlots)
      return;
    data.addElement (new Object[columnCount]);
    int cap = data.capacity ();
    rowSlots++;
    while (rowSlots < cap) {
      data.addElement (new Object[columnCount]);
      rowSlots++;
    }
    processModelEvent (
        new MatrixModelEvent (this, MatrixModelEvent.ROW_ADDED, new MatrixLocation (rowSlots - 1, 0)));

  }

  public void fireEvent () {
    processModelEvent (
        new MatrixModelEvent (this, MatrixModelEvent.ROW_ADDED, new MatrixLocation (rowSlots - 1, 0)));
  }

  /**
   * Counts one more row and inserts a new row slot before the given row index.
   * @param row The index that the new row will be inserted.
   */
  public void addRow (int row) {
    if (variableRows == false)
      throw new IllegalStateException ("This model does not support variable rows");
    rowCount++;
    data.insertElementAt (new Object[columnCount], row);
    rowSlots++;
    processModelEvent (
        new MatrixModelEvent (this, MatrixModelEvent.ROW_ADDED, new MatrixLocation (row, 0)));
  }

  /**
   * Returns whether rows may be added and removed.
   */
  public boolean isVariableRows () {
    return variableRows;
  }
  public void addModelListener (MatrixModelListener l) {
    listeners.add (l);
  }
  public void removeModelListener (MatrixModelListener l) {
    listeners.remove (l);
  }
  public void touched (int row, int column) {

  }
  protected void processModelEvent (MatrixModelEvent e) {
    // Events are dropped, not queued, when disabled or when nobody listens.
    if (!eventsEnabled || !listeners.hasListeners ())
      return;
    listeners.dispatch (e);
  }
  public Object get (int row, int column) {
    if (row < 0 || row >= rowSlots || column < 0 || column >= columnCount)
      return null;
    Object o = data.elementAt (row);
    if (o instanceof Object[]) {
      return ( (Object[]) o) [column];
    }
    else
      return null;
  }
  /**
   * Sets the data associated with a certain cell. If either
   * row or column are out of allowed ranges, nothing happens.
   */
  public void set (int row, int column, Object value) {
    if (row < 0 || row >= rowSlots || column < 0 || column >= columnCount)
      return;

    Object o = data.elementAt (row);
    if (o instanceof Object[]) {
      ( (Object[]) o) [column] = value;
    }

    return;

  }
  /**
   * Scans every slot row by row, including unused ones, and returns the first match. Null is
   * matched by identity, so find(null) finds the first empty cell.
   */
  public MatrixLocation find (Object value) {
    Enumeration enm = data.elements ();
    int y = 0;
    int x = 0;
    for (boolean looking = true; enm.hasMoreElements () && looking; ) {
      Object work = enm.nextElement ();
      if (work instanceof Object[]) {
        Object[] row = (Object[]) work;
        for (int i = 0; i < columnCount; i++) {
          Object o = row[i];
          // can be null if cleared.
          if (o == value || (o != null && o.equals (value))) {
            return new MatrixLocation (y, i);
          }
        } // for all columns in this row
        y++;
      } // was a row
    } // for all rows in table

    return null;
  }
  public int getColumnCount () {
    return columnCount;
  }
  public int getRowCount () {
    return rowCount;
  }
  public boolean canSet (int row, int column, boolean add_flag) {
    return (row >= 0 && row < rowSlots && column >= 0 && column < columnCount);
  }


  /**
   * Turns the firing of events on or off.
   */
  public void enableModelEvents (boolean b) {
    // Toggles only whether events are dispatched; nothing is replayed.
    if (eventsEnabled != b)
      eventsEnabled = b;

  }
  /**
   * Appends one row slot per existing slot and sets the column count to zero.
   * Only allowed if variable columns are allowed.
   */
  public void removeAllColumns () {
    if (variableColumns == false)
      throw new IllegalStateException ("This model does not support variable columns");
    for (int i = 0; i < rowSlots; i++) {
      data.addElement (new Object[columnCount]);
    }
    columnCount = 0;
  }
  /**
   * Removes all row data. Only allowed if variable rows are allowed.
   */
  public void removeAllRows () {
    if (variableRows == false)
      throw new IllegalStateException ("This model does not support variable rows");
    data = new Vector (0);
    rowSlots = 0;
    rowCount = 0;
  }
  /**
   * Removes one column from every row slot; the columns after it move one place left.
   * @param column the zero-origin position of the column.
   */
  public void removeColumn (int column) {
    if (variableColumns == false)
      throw new IllegalStateException ("This model does not support variable columns");
    for (int i = 0; i < data.size (); i++) {
      Object[] row = (Object[]) data.elementAt (i);
      Object[] rest = new Object[columnCount - 1];
      System.arraycopy (row, 0, rest, 0, column);
      System.arraycopy (row, column + 1, rest, column, columnCount - column - 1);
      data.setElementAt (rest, i);
    }
    columnCount--;
  }
  /**
   * Removes one row from the table.
   * @param row the row to remove.
   */
  public void removeRow (int row) {
    if (variableRows == false)
      throw new IllegalStateException ("This model does not support variable rows");
    // Throws ArrayIndexOutOfBoundsException when row is outside the vector.
    data.removeElementAt (row);
    if (row > rowSlots)
      return;
    rowSlots--;
    if (row < rowCount)
      rowCount--;
    processModelEvent (
        new MatrixModelEvent (this, MatrixModelEvent.ROW_REMOVED, new MatrixLocation (row, 0)));
  }
}
