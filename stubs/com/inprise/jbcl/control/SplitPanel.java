// Stand-in for JBCL's SplitPanel: a JPanel laid out by a PaneLayout (its default layout), whose dividers the mouse
// drags.
package com.inprise.jbcl.control;

import borland.jbcl.layout.PaneLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

public class SplitPanel extends JPanel {
  private Point from;

  public SplitPanel() {
    super(new PaneLayout());
    MouseInputAdapter drag = new MouseInputAdapter() {
      public void mousePressed(MouseEvent e) { from = e.getPoint(); }
      public void mouseDragged(MouseEvent e) {
        if (from != null && ((PaneLayout)getLayout()).moveDivider(from, e.getPoint())) {
          from = e.getPoint();
          revalidate();
        }
      }
    };
    addMouseListener(drag);
    addMouseMotionListener(drag);
  }

  public void setGap(int gap) { ((PaneLayout)getLayout()).setGap(gap); }
}
