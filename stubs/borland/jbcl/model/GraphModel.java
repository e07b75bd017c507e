// Stand-in for JBCL's GraphModel: read access to a tree of items.
package borland.jbcl.model;

public interface GraphModel {
  GraphLocation getRoot();
  Object get(GraphLocation node);
  GraphLocation find(Object data);
  void addModelListener(GraphModelListener l);
  void removeModelListener(GraphModelListener l);
}
