// Stand-in for JBCL's MatrixSelectionEvent: a grid selection has changed. The change codes are the ones the program
// tests: ITEM_* go to selectionItemChanged, RANGE_* to selectionRangeChanged, SELECTION_* to selectionChanged.
package borland.jbcl.model;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class MatrixSelectionEvent extends DispatchableEvent {
  public static final int ITEM_CHANGE = 0x1000, ITEM_ADDED = 0x1001, ITEM_REMOVED = 0x1002;
  public static final int RANGE_CHANGE = 0x2000, RANGE_ADDED = 0x2001;
  public static final int SELECTION_CHANGE = 0x3000, SELECTION_CLEARED = 0x3001, SELECTION_CHANGED = 0x3002;
  private MatrixSelection selection;
  private int change;

  public MatrixSelectionEvent(Object source, MatrixSelection selection, int change) {
    super(source);
    this.selection = selection;
    this.change = change;
  }

  public MatrixSelection getSelection() { return selection; }
  public int getChange() { return change; }

  public void dispatch(EventListener l) {
    MatrixSelectionListener m = (MatrixSelectionListener)l;
    switch (change & 0xF000) {
      case ITEM_CHANGE: m.selectionItemChanged(this); break;
      case RANGE_CHANGE: m.selectionRangeChanged(this); break;
      default: m.selectionChanged(this);
    }
  }
}
