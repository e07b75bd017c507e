// Stand-in for JBCL's CompositeItemEditor: edits an item painted by a CompositeItemPainter with one of two editors
// (which: 1 the first, 2 the second). That editor gets the whole item, over the bounds of its part.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemEditSite;
import borland.jbcl.model.ItemEditor;
import java.awt.Component;
import java.awt.Rectangle;

public class CompositeItemEditor implements ItemEditor {
  private CompositeItemPainter painter;
  private ItemEditor editor;
  private int which;

  public CompositeItemEditor(CompositeItemPainter painter, ItemEditor first, ItemEditor second, int which) {
    this.painter = painter;
    this.which = which;
    editor = which == 2 ? second : first;
  }

  public void startEdit(Object data, Rectangle bounds, ItemEditSite site) {
    Rectangle r = new Rectangle(bounds);
    int w = painter.firstWidth(data, site.getSiteComponent().getGraphics(), 0, site);
    if (which == 2) {
      r.x += w;
      r.width -= w;
    }
    else r.width = w;
    editor.startEdit(data, r, site);
  }

  public void changeBounds(Rectangle bounds) { editor.changeBounds(bounds); }
  public boolean canPost() { return editor.canPost(); }
  public Object getValue() { return editor.getValue(); }
  public Component getComponent() { return editor.getComponent(); }
  public void endEdit(boolean posted) { editor.endEdit(posted); }
}
