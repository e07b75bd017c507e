// Stand-in for JBCL's PaneLayout: split panes. Each added component splits the pane named by its PaneConstraints (the
// whole area if none has that name), taking the given proportion on the given side, gap pixels apart. A removed
// component leaves its place, which the other side fills; a component added again under the same name takes that place
// back, with the proportion of its new constraints unless they say ROOT.
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;

public class PaneLayout implements LayoutManager2 {
  private static class Pane {
    String name;          // a leaf: one component's place
    Component comp;
    Pane first, second, parent;
    boolean vertical;     // a split: first above (or left of) second
    float share;          // second's share of the split
    Rectangle area = new Rectangle(), divider = new Rectangle();
  }

  private Pane root;
  private Hashtable constraints = new Hashtable();
  private int gap = 4;

  public int getGap() { return gap; }
  public void setGap(int gap) { this.gap = gap; }

  public PaneConstraints getConstraints(Component comp) { return (PaneConstraints)constraints.get(comp); }

  public void addLayoutComponent(Component comp, Object cons) {
    PaneConstraints pc = (PaneConstraints)cons;
    constraints.put(comp, pc);
    Pane leaf = find(root, pc.name);
    if (leaf != null) {
      leaf.comp = comp;
      if (!PaneConstraints.ROOT.equals(pc.position) && leaf.parent != null)
        leaf.parent.share = leaf == leaf.parent.second ? pc.proportion : 1 - pc.proportion;
      return;
    }
    leaf = new Pane();
    leaf.name = pc.name;
    leaf.comp = comp;
    if (root == null) {
      root = leaf;
      return;
    }
    Pane old = find(root, pc.splitComponentName), split = new Pane();
    if (old == null) old = root;
    boolean before = PaneConstraints.TOP.equals(pc.position) || PaneConstraints.LEFT.equals(pc.position);
    split.vertical = PaneConstraints.TOP.equals(pc.position) || PaneConstraints.BOTTOM.equals(pc.position);
    split.first = before ? leaf : old;
    split.second = before ? old : leaf;
    split.share = before ? 1 - pc.proportion : pc.proportion;
    split.parent = old.parent;
    if (old.parent == null) root = split;
    else if (old.parent.first == old) old.parent.first = split;
    else old.parent.second = split;
    old.parent = leaf.parent = split;
  }

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
    Pane p = findComp(root, comp);
    if (p != null) p.comp = null;
  }

  private static Pane find(Pane p, String name) {
    if (p == null || name == null) return null;
    if (p.first == null) return name.equals(p.name) ? p : null;
    Pane f = find(p.first, name);
    return f != null ? f : find(p.second, name);
  }

  private static Pane findComp(Pane p, Component c) {
    if (p == null) return null;
    if (p.first == null) return p.comp == c ? p : null;
    Pane f = findComp(p.first, c);
    return f != null ? f : findComp(p.second, c);
  }

  private static boolean shown(Pane p) {
    return p != null && (p.first == null ? p.comp != null : shown(p.first) || shown(p.second));
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    layout(root, new Rectangle(in.left, in.top, parent.getWidth() - in.left - in.right,
        parent.getHeight() - in.top - in.bottom));
  }

  private void layout(Pane p, Rectangle r) {
    if (!shown(p)) return;
    if (p.first == null) {
      p.comp.setBounds(r);
      return;
    }
    if (!shown(p.first) || !shown(p.second)) {
      layout(shown(p.first) ? p.first : p.second, r);
      return;
    }
    p.area.setBounds(r);
    int total = Math.max(0, (p.vertical ? r.height : r.width) - gap), second = Math.round(total * p.share);
    int firstSize = total - second;
    if (p.vertical) {
      layout(p.first, new Rectangle(r.x, r.y, r.width, firstSize));
      p.divider.setBounds(r.x, r.y + firstSize, r.width, gap);
      layout(p.second, new Rectangle(r.x, r.y + firstSize + gap, r.width, second));
    }
    else {
      layout(p.first, new Rectangle(r.x, r.y, firstSize, r.height));
      p.divider.setBounds(r.x + firstSize, r.y, gap, r.height);
      layout(p.second, new Rectangle(r.x + firstSize + gap, r.y, second, r.height));
    }
  }

  /**
   * Moves the divider under from (as last laid out) so that it lies at to; the caller lays the container out again.
   * Returns false when no divider is at from.
   */
  public boolean moveDivider(Point from, Point to) {
    Pane p = dividerAt(root, from);
    if (p == null) return false;
    int total = (p.vertical ? p.area.height : p.area.width) - gap;
    int pos = Math.max(0, Math.min(total, p.vertical ? to.y - p.area.y : to.x - p.area.x));
    if (total > 0) p.share = (float)(total - pos) / total;
    return true;
  }

  private static Pane dividerAt(Pane p, Point pt) {
    if (!shown(p) || p.first == null) return null;
    if (shown(p.first) && shown(p.second) && p.divider.contains(pt)) return p;
    Pane f = dividerAt(p.first, pt);
    return f != null ? f : dividerAt(p.second, pt);
  }

  public Dimension preferredLayoutSize(Container parent) { return size(parent, true); }
  public Dimension minimumLayoutSize(Container parent) { return size(parent, false); }

  private Dimension size(Container parent, boolean preferred) {
    Dimension d = size(root, preferred);
    Insets in = parent.getInsets();
    return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
  }

  private Dimension size(Pane p, boolean preferred) {
    if (!shown(p)) return new Dimension();
    if (p.first == null) return preferred ? p.comp.getPreferredSize() : p.comp.getMinimumSize();
    Dimension a = size(p.first, preferred), b = size(p.second, preferred);
    if (!shown(p.first) || !shown(p.second)) return shown(p.first) ? a : b;
    return p.vertical ? new Dimension(Math.max(a.width, b.width), a.height + b.height + gap)
        : new Dimension(a.width + b.width + gap, Math.max(a.height, b.height));
  }

  public Dimension maximumLayoutSize(Container parent) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
  public float getLayoutAlignmentX(Container parent) { return 0.5f; }
  public float getLayoutAlignmentY(Container parent) { return 0.5f; }
  public void invalidateLayout(Container parent) {}
}
