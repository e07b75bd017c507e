// Stand-in for JBCL's GraphSubfocusEvent: the focused node of a tree is about to move, or has moved, to a location.
package borland.jbcl.model;

import java.util.EventObject;

public class GraphSubfocusEvent extends EventObject {
  private GraphLocation location;

  public GraphSubfocusEvent(Object source, GraphLocation location) {
    super(source);
    this.location = location;
  }

  public GraphLocation getLocation() { return location; }
}
