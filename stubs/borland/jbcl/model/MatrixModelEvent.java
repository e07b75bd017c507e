// Stand-in for JBCL's MatrixModelEvent: a change to a grid model. The STRUCTURE_CHANGE codes (rows or columns added or
// removed) go to modelStructureChanged, the CONTENT_CHANGE codes (cell values) to modelContentChanged.
package borland.jbcl.model;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class MatrixModelEvent extends DispatchableEvent {
  public static final int STRUCTURE_CHANGE = 0x10, STRUCTURE_CHANGED = 0x11, ROW_ADDED = 0x12, ROW_REMOVED = 0x13,
      COLUMN_ADDED = 0x14, COLUMN_REMOVED = 0x15;
  public static final int CONTENT_CHANGE = 0x20, CONTENT_CHANGED = 0x21, ITEM_CHANGED = 0x22, ROW_CHANGED = 0x23;
  private int change;
  private MatrixLocation location;

  public MatrixModelEvent(MatrixModel model, int change) { this(model, change, null); }

  public MatrixModelEvent(MatrixModel model, int change, MatrixLocation location) {
    super(model);
    this.change = change;
    this.location = location;
  }

  public MatrixModel getModel() { return (MatrixModel)getSource(); }
  public int getChange() { return change; }
  public MatrixLocation getLocation() { return location; }

  public void dispatch(EventListener l) {
    if ((change & CONTENT_CHANGE) != 0) ((MatrixModelListener)l).modelContentChanged(this);
    else ((MatrixModelListener)l).modelStructureChanged(this);
  }
}
