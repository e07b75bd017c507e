// Stand-in for JBCL's GraphSelectionEvent: a tree selection has changed.
package borland.jbcl.model;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class GraphSelectionEvent extends DispatchableEvent {
  private GraphSelection selection;

  public GraphSelectionEvent(Object source, GraphSelection selection) {
    super(source);
    this.selection = selection;
  }

  public GraphSelection getSelection() { return selection; }
  public void dispatch(EventListener l) { ((GraphSelectionListener)l).selectionChanged(this); }
}
