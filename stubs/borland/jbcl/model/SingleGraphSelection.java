// Stand-in for JBCL's SingleGraphSelection: a tree selection of at most one node; adding a node replaces the old one.
package borland.jbcl.model;

import borland.jbcl.util.EventMulticaster;

public class SingleGraphSelection implements GraphSelection {
  private GraphLocation node;
  private EventMulticaster listeners = new EventMulticaster();

  public SingleGraphSelection() {}
  public SingleGraphSelection(GraphLocation node) { this.node = node; }

  public GraphLocation[] getAll() {
    return node == null ? new GraphLocation[0] : new GraphLocation[] {node};
  }
  public int getCount() { return node == null ? 0 : 1; }
  public boolean contains(GraphLocation n) { return n != null && n == node; }

  public void add(GraphLocation n) { change(n); }
  public void remove(GraphLocation n) {
    if (contains(n)) change(null);
  }
  public void removeAll() { change(null); }

  private void change(GraphLocation n) {
    if (n == node) return;
    node = n;
    if (listeners.hasListeners()) listeners.dispatch(new GraphSelectionEvent(this, this));
  }

  public void addSelectionListener(GraphSelectionListener l) { listeners.add(l); }
  public void removeSelectionListener(GraphSelectionListener l) { listeners.remove(l); }
}
