// Stand-in for JBCL's HeaderView: a grid's column header (HORIZONTAL) or row header (VERTICAL), the source of the
// HeaderEvents its clicks give.
package com.inprise.jbcl.view;

public class HeaderView {
  public static final int HORIZONTAL = 0, VERTICAL = 1;
  private int orientation;

  public HeaderView(int orientation) { this.orientation = orientation; }
  public int getOrientation() { return orientation; }
}
