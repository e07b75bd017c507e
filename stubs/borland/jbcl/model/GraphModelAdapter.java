// Stand-in for JBCL's GraphModelAdapter: a GraphModelListener that ignores every event.
package borland.jbcl.model;

public class GraphModelAdapter implements GraphModelListener {
  public void modelStructureChanged(GraphModelEvent e) {}
  public void modelContentChanged(GraphModelEvent e) {}
}
