// Stand-in for JBCL's WritableGraphModel: a tree model whose nodes can be set, added and removed.
package borland.jbcl.model;

public interface WritableGraphModel extends GraphModel {
  boolean canSet(GraphLocation node);
  void set(GraphLocation node, Object data);
  GraphLocation setRoot(Object data);
  GraphLocation addChild(GraphLocation parent, Object data);
  void remove(GraphLocation node);
  void removeChildren(GraphLocation parent);
  void removeAll();
}
