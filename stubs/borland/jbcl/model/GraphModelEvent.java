// Stand-in for JBCL's GraphModelEvent: a change to a tree model. NODE_ADDED names the new node, NODE_REMOVED the node
// taken out (its getParent() still names the old parent), NODE_CHANGED the node whose item was set, STRUCTURE_CHANGED
// the node whose children were all replaced (null: the whole tree).
package borland.jbcl.model;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class GraphModelEvent extends DispatchableEvent {
  public static final int STRUCTURE_CHANGE = 0x10, STRUCTURE_CHANGED = 0x11, NODE_ADDED = 0x12, NODE_REMOVED = 0x13;
  public static final int CONTENT_CHANGE = 0x20, NODE_CHANGED = 0x22;
  private int change;
  private GraphLocation location;

  public GraphModelEvent(GraphModel model, int change, GraphLocation location) {
    super(model);
    this.change = change;
    this.location = location;
  }

  public GraphModel getModel() { return (GraphModel)getSource(); }
  public int getChange() { return change; }
  public GraphLocation getLocation() { return location; }

  public void dispatch(EventListener l) {
    if ((change & CONTENT_CHANGE) != 0) ((GraphModelListener)l).modelContentChanged(this);
    else ((GraphModelListener)l).modelStructureChanged(this);
  }
}
