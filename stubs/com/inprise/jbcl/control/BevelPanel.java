// Stand-in for JBCL's BevelPanel: a JPanel framed by an outer and an inner bevel (FLAT, RAISED or LOWERED) and
// margins. Its default layout is an XYLayout, so children added with XYConstraints keep their places.
package com.inprise.jbcl.control;

import borland.jbcl.layout.XYLayout;
import java.awt.Insets;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class BevelPanel extends JPanel {
  public static final int FLAT = 0, RAISED = 1, LOWERED = 2;
  private int inner = RAISED, outer = FLAT;
  private Insets margins = new Insets(0, 0, 0, 0);

  public BevelPanel() {
    super(new XYLayout());
    frame();
  }

  public void setBevelInner(int bevel) {
    inner = bevel;
    frame();
  }
  public void setBevelOuter(int bevel) {
    outer = bevel;
    frame();
  }
  public void setMargins(Insets margins) {
    this.margins = margins;
    frame();
  }

  private static Border bevel(int b) {
    return b == FLAT ? null : new BevelBorder(b == RAISED ? BevelBorder.RAISED : BevelBorder.LOWERED);
  }

  private void frame() {
    setBorder(new CompoundBorder(new CompoundBorder(bevel(outer), bevel(inner)), new EmptyBorder(margins)));
  }
}
