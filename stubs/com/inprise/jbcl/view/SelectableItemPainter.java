// Stand-in for JBCL's SelectableItemPainter: fills the whole item with the selection colour when selected, then lets
// the painter it wraps paint the item.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import javax.swing.UIManager;

public class SelectableItemPainter implements ItemPainter {
  private ItemPainter painter;

  public SelectableItemPainter(ItemPainter painter) { this.painter = painter; }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    return painter.getPreferredSize(data, g, state, site);
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    if ((state & SELECTED) != 0) {
      g.setColor(UIManager.getColor("textHighlight"));
      g.fillRect(r.x, r.y, r.width, r.height);
    }
    painter.paint(data, g, r, state, site);
  }
}
