// Stand-in for JBCL's GraphLocation: a node's place in a tree model.
package borland.jbcl.model;

public interface GraphLocation {
  GraphLocation getParent();
  GraphLocation[] getChildren();
}
