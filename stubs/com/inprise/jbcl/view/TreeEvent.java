// Stand-in for JBCL's TreeEvent: a tree node (location) is being expanded.
package com.inprise.jbcl.view;

import borland.jbcl.model.GraphLocation;
import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class TreeEvent extends DispatchableEvent {
  private GraphLocation location;

  public TreeEvent(Object source, GraphLocation location) {
    super(source);
    this.location = location;
  }

  public GraphLocation getLocation() { return location; }
  public void dispatch(EventListener l) { ((TreeListener)l).nodeExpanded(this); }
}
