// Stand-in for JBCL's LinkedTreeNode: a tree node linked to its parent, first child and next sibling, holding one item.
package borland.jbcl.model;

import java.util.Vector;

public class LinkedTreeNode implements GraphLocation {
  LinkedTreeNode parent, firstChild, nextSibling;
  Object data;

  LinkedTreeNode(LinkedTreeNode parent, Object data) {
    this.parent = parent;
    this.data = data;
  }

  public GraphLocation getParent() { return parent; }
  public LinkedTreeNode getFirstChild() { return firstChild; }
  public LinkedTreeNode getNextSibling() { return nextSibling; }

  public GraphLocation[] getChildren() {
    Vector v = new Vector();
    for (LinkedTreeNode c = firstChild; c != null; c = c.nextSibling) v.addElement(c);
    GraphLocation[] a = new GraphLocation[v.size()];
    v.copyInto(a);
    return a;
  }
}
