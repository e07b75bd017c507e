// Stand-in for JBCL's BasicViewManager: one painter and one editor (or none) for every item.
package borland.jbcl.model;

public class BasicViewManager implements ViewManager {
  private ItemPainter painter;
  private ItemEditor editor;

  public BasicViewManager(ItemPainter painter) { this(painter, null); }
  public BasicViewManager(ItemPainter painter, ItemEditor editor) {
    this.painter = painter;
    this.editor = editor;
  }

  public ItemPainter getPainter(Object data, int state) { return painter; }
  public ItemEditor getEditor(Object data, int state) { return editor; }
}
