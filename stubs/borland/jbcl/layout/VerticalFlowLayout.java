// Stand-in for JBCL's VerticalFlowLayout: stacks the visible components top to bottom, vgap apart and hgap in from the
// sides. Horizontal fill stretches each to the container's width; vertical fill stretches the last one to the bottom.
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class VerticalFlowLayout extends FlowLayout {
  private boolean horizontalFill = true, verticalFill;

  public void setHorizontalFill(boolean fill) { horizontalFill = fill; }
  public void setVerticalFill(boolean fill) { verticalFill = fill; }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int x = in.left + getHgap(), y = in.top + getVgap(), last = -1;
    int width = parent.getWidth() - in.left - in.right - 2 * getHgap();
    for (int i = 0; i < parent.getComponentCount(); i++)
      if (parent.getComponent(i).isVisible()) last = i;
    for (int i = 0; i <= last; i++) {
      Component c = parent.getComponent(i);
      if (!c.isVisible()) continue;
      Dimension d = c.getPreferredSize();
      int h = verticalFill && i == last ? Math.max(d.height, parent.getHeight() - in.bottom - getVgap() - y) : d.height;
      c.setBounds(x, y, horizontalFill ? width : d.width, h);
      y += h + getVgap();
    }
  }

  public Dimension preferredLayoutSize(Container parent) { return size(parent, true); }
  public Dimension minimumLayoutSize(Container parent) { return size(parent, false); }

  private Dimension size(Container parent, boolean preferred) {
    Insets in = parent.getInsets();
    int w = 0, h = getVgap();
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component c = parent.getComponent(i);
      if (!c.isVisible()) continue;
      Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
      w = Math.max(w, d.width);
      h += d.height + getVgap();
    }
    return new Dimension(w + 2 * getHgap() + in.left + in.right, h + in.top + in.bottom);
  }
}
