// Stand-in for JBCL's XYConstraints: a component's place in an XYLayout; a width or height below 0 means its preferred size.
package borland.jbcl.layout;

public class XYConstraints {
  public int x, y, width, height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
