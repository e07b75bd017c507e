// Stand-in for JBCL's BasicTreeContainer: a writable tree model of LinkedTreeNodes, each holding one item.
package borland.jbcl.model;

import borland.jbcl.util.EventMulticaster;
import java.util.Enumeration;
import java.util.Vector;

public class BasicTreeContainer implements WritableGraphModel {
  private LinkedTreeNode root;
  private EventMulticaster listeners = new EventMulticaster();

  public GraphLocation getRoot() { return root; }

  public Object get(GraphLocation node) {
    return node == null ? null : ((LinkedTreeNode)node).data;
  }

  public boolean canSet(GraphLocation node) { return true; }

  public void set(GraphLocation node, Object data) {
    ((LinkedTreeNode)node).data = data;
    fire(GraphModelEvent.NODE_CHANGED, node);
  }

  /** The first node, in the order elements() gives, whose item equals data. */
  public GraphLocation find(Object data) {
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      LinkedTreeNode n = (LinkedTreeNode)e.nextElement();
      if (data == null ? n.data == null : data.equals(n.data)) return n;
    }
    return null;
  }

  /** Replaces the whole tree by a single root node. */
  public GraphLocation setRoot(Object data) {
    root = new LinkedTreeNode(null, data);
    fire(GraphModelEvent.STRUCTURE_CHANGED, null);
    return root;
  }

  /** Adds a node as the last child of parent. */
  public GraphLocation addChild(GraphLocation parent, Object data) {
    LinkedTreeNode p = (LinkedTreeNode)parent, n = new LinkedTreeNode(p, data);
    if (p.firstChild == null) p.firstChild = n;
    else {
      LinkedTreeNode c = p.firstChild;
      while (c.nextSibling != null) c = c.nextSibling;
      c.nextSibling = n;
    }
    fire(GraphModelEvent.NODE_ADDED, n);
    return n;
  }

  /** Takes node and its subtree out; removing the root empties the tree. */
  public void remove(GraphLocation node) {
    LinkedTreeNode n = (LinkedTreeNode)node, p = n.parent;
    if (n == root) {
      removeAll();
      return;
    }
    if (p.firstChild == n) p.firstChild = n.nextSibling;
    else {
      LinkedTreeNode c = p.firstChild;
      while (c.nextSibling != n) c = c.nextSibling;
      c.nextSibling = n.nextSibling;
    }
    n.nextSibling = null;
    fire(GraphModelEvent.NODE_REMOVED, n);
  }

  public void removeChildren(GraphLocation parent) {
    ((LinkedTreeNode)parent).firstChild = null;
    fire(GraphModelEvent.STRUCTURE_CHANGED, parent);
  }

  public void removeAll() {
    root = null;
    fire(GraphModelEvent.STRUCTURE_CHANGED, null);
  }

  /** Every node, parents before their children, children in order. */
  public Enumeration elements() {
    Vector v = new Vector();
    collect(root, v);
    return v.elements();
  }

  private void collect(LinkedTreeNode n, Vector v) {
    for (; n != null; n = n.nextSibling) {
      v.addElement(n);
      collect(n.firstChild, v);
    }
  }

  public void addModelListener(GraphModelListener l) { listeners.add(l); }
  public void removeModelListener(GraphModelListener l) { listeners.remove(l); }

  private void fire(int change, GraphLocation location) {
    if (listeners.hasListeners()) listeners.dispatch(new GraphModelEvent(this, change, location));
  }
}
