// Stand-in for JBCL's ItemPainter: paints one item of a tree, grid or list; state is a set of the bits below.
package borland.jbcl.model;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public interface ItemPainter {
  int DEFAULT = 0, DISABLED = 1, SELECTED = 2, FOCUSED = 4;
  Dimension getPreferredSize(Object data, Graphics g, int state, ItemPaintSite site);
  void paint(Object data, Graphics g, Rectangle bounds, int state, ItemPaintSite site);
}
