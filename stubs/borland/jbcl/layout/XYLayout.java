// Stand-in for JBCL's XYLayout: places each component at the position and size its XYConstraints give, inside the
// insets. Its preferred size is setWidth/setHeight where set, otherwise what the placed components cover.
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.Hashtable;

public class XYLayout implements LayoutManager2 {
  private static final XYConstraints DEFAULT = new XYConstraints(0, 0, -1, -1);
  private Hashtable constraints = new Hashtable();
  private int width, height;

  public void setWidth(int width) { this.width = width; }
  public void setHeight(int height) { this.height = height; }

  public void addLayoutComponent(Component comp, Object cons) {
    if (cons instanceof XYConstraints) constraints.put(comp, cons);
  }
  public void addLayoutComponent(String name, Component comp) {}
  public void removeLayoutComponent(Component comp) { constraints.remove(comp); }

  private Rectangle bounds(Component c) {
    XYConstraints xy = (XYConstraints)constraints.getOrDefault(c, DEFAULT);
    Dimension d = xy.width < 0 || xy.height < 0 ? c.getPreferredSize() : null;
    return new Rectangle(xy.x, xy.y, xy.width < 0 ? d.width : xy.width, xy.height < 0 ? d.height : xy.height);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component c = parent.getComponent(i);
      Rectangle r = bounds(c);
      c.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    int w = 0, h = 0;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component c = parent.getComponent(i);
      if (!c.isVisible()) continue;
      Rectangle r = bounds(c);
      w = Math.max(w, r.x + r.width);
      h = Math.max(h, r.y + r.height);
    }
    Insets in = parent.getInsets();
    return new Dimension((width > 0 ? width : w) + in.left + in.right, (height > 0 ? height : h) + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }
  public Dimension maximumLayoutSize(Container parent) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
  public float getLayoutAlignmentX(Container parent) { return 0.5f; }
  public float getLayoutAlignmentY(Container parent) { return 0.5f; }
  public void invalidateLayout(Container parent) {}
}
