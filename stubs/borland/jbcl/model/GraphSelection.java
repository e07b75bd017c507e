// Stand-in for JBCL's GraphSelection: the selected nodes of a tree; it tells its listeners of every change.
package borland.jbcl.model;

public interface GraphSelection {
  GraphLocation[] getAll();
  int getCount();
  boolean contains(GraphLocation node);
  void add(GraphLocation node);
  void remove(GraphLocation node);
  void removeAll();
  void addSelectionListener(GraphSelectionListener l);
  void removeSelectionListener(GraphSelectionListener l);
}
