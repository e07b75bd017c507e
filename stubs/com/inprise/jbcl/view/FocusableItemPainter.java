// Stand-in for JBCL's FocusableItemPainter: lets the painter it wraps paint the item, then frames it when focused.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class FocusableItemPainter implements ItemPainter {
  private ItemPainter painter;

  public FocusableItemPainter(ItemPainter painter) { this.painter = painter; }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    return painter.getPreferredSize(data, g, state, site);
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    painter.paint(data, g, r, state, site);
    if ((state & FOCUSED) != 0) {
      g.setColor(Color.gray);
      g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
    }
  }
}
