// Stand-in for JBCL's CompositeItemPainter: paints an item in two parts side by side. A Pair item gives its first to
// the first painter and its second to the second; any other item goes whole to both.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import com.objectspace.jgl.Pair;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class CompositeItemPainter implements ItemPainter {
  private ItemPainter first, second;

  public CompositeItemPainter(ItemPainter first, ItemPainter second) {
    this.first = first;
    this.second = second;
  }

  private static Object part(Object data, boolean first) {
    return data instanceof Pair ? first ? ((Pair)data).first : ((Pair)data).second : data;
  }

  /** The width the first part takes. */
  int firstWidth(Object data, Graphics g, int state, ItemPaintSite site) {
    return first.getPreferredSize(part(data, true), g, state, site).width;
  }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    Dimension a = first.getPreferredSize(part(data, true), g, state, site);
    Dimension b = second.getPreferredSize(part(data, false), g, state, site);
    return new Dimension(a.width + b.width, Math.max(a.height, b.height));
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    int w = Math.min(r.width, firstWidth(data, g, state, site));
    first.paint(part(data, true), g, new Rectangle(r.x, r.y, w, r.height), state, site);
    second.paint(part(data, false), g, new Rectangle(r.x + w, r.y, r.width - w, r.height), state, site);
  }
}
