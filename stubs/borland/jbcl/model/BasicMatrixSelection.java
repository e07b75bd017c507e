// Stand-in for JBCL's BasicMatrixSelection: a set of selected grid cells that fires a MatrixSelectionEvent on each change.
package borland.jbcl.model;

import borland.jbcl.util.EventMulticaster;
import java.util.Vector;

public class BasicMatrixSelection implements MatrixSelection {
  private Vector cells = new Vector();
  private EventMulticaster listeners = new EventMulticaster();

  public BasicMatrixSelection() {}
  public BasicMatrixSelection(MatrixLocation[] cells) {
    for (int i = 0; i < cells.length; i++) put(cells[i]);
  }

  public MatrixLocation[] getAll() {
    MatrixLocation[] a = new MatrixLocation[cells.size()];
    cells.copyInto(a);
    return a;
  }
  public int getCount() { return cells.size(); }
  public boolean contains(MatrixLocation cell) { return cells.contains(cell); }

  public void add(MatrixLocation cell) {
    if (put(cell)) fire(MatrixSelectionEvent.ITEM_ADDED);
  }
  public void remove(MatrixLocation cell) {
    if (cells.removeElement(cell)) fire(MatrixSelectionEvent.ITEM_REMOVED);
  }

  /** Adds every cell of the rectangle the two corners span. */
  public void addRange(MatrixLocation start, MatrixLocation end) {
    for (int r = Math.min(start.row, end.row); r <= Math.max(start.row, end.row); r++)
      for (int c = Math.min(start.column, end.column); c <= Math.max(start.column, end.column); c++)
        put(new MatrixLocation(r, c));
    fire(MatrixSelectionEvent.RANGE_ADDED);
  }

  public void removeAll() {
    cells.removeAllElements();
    fire(MatrixSelectionEvent.SELECTION_CLEARED);
  }

  public void set(MatrixLocation[] a) {
    cells.removeAllElements();
    for (int i = 0; i < a.length; i++) put(a[i]);
    fire(MatrixSelectionEvent.SELECTION_CHANGED);
  }

  private boolean put(MatrixLocation cell) {
    if (cells.contains(cell)) return false;
    cells.addElement(cell);
    return true;
  }

  private void fire(int change) {
    if (listeners.hasListeners()) listeners.dispatch(new MatrixSelectionEvent(this, this, change));
  }

  public void addSelectionListener(MatrixSelectionListener l) { listeners.add(l); }
  public void removeSelectionListener(MatrixSelectionListener l) { listeners.remove(l); }
}
