// Stand-in for JBCL's view managers: choose the painter and the editor for an item.
package borland.jbcl.model;

public interface ViewManager {
  ItemPainter getPainter(Object data, int state);
  ItemEditor getEditor(Object data, int state);
}
