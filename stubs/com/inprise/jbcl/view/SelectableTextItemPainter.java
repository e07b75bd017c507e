// Stand-in for JBCL's SelectableTextItemPainter: paints an item's text (toString; none for null) in the site's
// font, on the selection colours when the state has SELECTED.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import javax.swing.UIManager;

public class SelectableTextItemPainter implements ItemPainter {
  private static String text(Object data) { return data == null ? "" : data.toString(); }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    FontMetrics fm = g.getFontMetrics(site.getFont());
    return new Dimension(fm.stringWidth(text(data)) + 4, fm.getHeight() + 2);
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    String s = text(data);
    FontMetrics fm = g.getFontMetrics(site.getFont());
    boolean selected = (state & SELECTED) != 0;
    if (selected) {
      g.setColor(UIManager.getColor("textHighlight"));
      g.fillRect(r.x, r.y, Math.min(r.width, fm.stringWidth(s) + 4), r.height);
    }
    g.setColor(selected ? UIManager.getColor("textHighlightText")
        : (state & DISABLED) != 0 ? UIManager.getColor("textInactiveText") : site.getForeground());
    g.setFont(site.getFont());
    g.drawString(s, r.x + 2, r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent());
  }
}
