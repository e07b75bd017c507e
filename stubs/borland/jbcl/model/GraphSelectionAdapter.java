// Stand-in for JBCL's GraphSelectionAdapter: a GraphSelectionListener that ignores the event.
package borland.jbcl.model;

public class GraphSelectionAdapter implements GraphSelectionListener {
  public void selectionChanged(GraphSelectionEvent e) {}
}
