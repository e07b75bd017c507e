// Part of the JBCL control stand-ins: the Swing renderer that paints one item of a tree, grid or list through an
// ItemPainter, the control's inner component being the ItemPaintSite. A null painter paints nothing.
package com.inprise.jbcl.control;

import borland.jbcl.model.ItemPaintSite;
import borland.jbcl.model.ItemPainter;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import javax.swing.JComponent;

class ItemRenderer extends JComponent implements ItemPaintSite {
  private static final Graphics MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
  private JComponent site;
  private ItemPainter painter;
  private Object data;
  private int state;

  ItemRenderer(JComponent site) { this.site = site; }

  Component item(ItemPainter painter, Object data, int state) {
    this.painter = painter;
    this.data = data;
    this.state = state;
    setFont(site.getFont());
    setBackground(site.getBackground());
    setForeground(site.getForeground());
    return this;
  }

  public Component getSiteComponent() { return site; }

  public Dimension getPreferredSize() {
    return painter == null ? new Dimension(0, getFontMetrics(getFont()).getHeight())
        : painter.getPreferredSize(data, MEASURE, state, this);
  }

  protected void paintComponent(Graphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    if (painter != null) painter.paint(data, g, new Rectangle(0, 0, getWidth(), getHeight()), state, this);
  }
}
