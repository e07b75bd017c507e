// Stand-in for JBCL's ImageItemPainter: paints an item that is an Image (anything else paints nothing), centred
// vertically; alignment 2 centres it, 3 puts it right, any other code left.
package com.inprise.jbcl.view;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class ImageItemPainter implements ItemPainter {
  private Component observer;
  private int alignment;

  public ImageItemPainter() { this(null, 1); }
  public ImageItemPainter(Component observer, int alignment) {
    this.observer = observer;
    this.alignment = alignment;
  }

  private Component observer(ItemPaintSite site) { return observer != null ? observer : site.getSiteComponent(); }

  public Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site) {
    if (!(data instanceof Image)) return new Dimension();
    Image i = (Image)data;
    return new Dimension(Math.max(0, i.getWidth(observer(site))) + 2, Math.max(0, i.getHeight(observer(site))));
  }

  public void paint(Object data, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    if (!(data instanceof Image)) return;
    Image i = (Image)data;
    int w = i.getWidth(observer(site)), h = i.getHeight(observer(site));
    int x = alignment == 2 ? r.x + (r.width - w) / 2 : alignment == 3 ? r.x + r.width - w : r.x;
    g.drawImage(i, x, r.y + (r.height - h) / 2, observer(site));
  }
}
