/*
 * Button that shows no visible border until the mouse is over it while enabled. It then shows a
 * raised bevel, and it drops back to the empty border on exit, on click or on any enable change.
 */
package COM.dradevo._119;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class HoverButton extends JButton {
  Border exitBorder = new EmptyBorder(2,2,2,2);
  /**
   * Type 0 is a raised bevel; its highlight and shadow use the system control colour.
   */
  Border enterBorder = new javax.swing.border.BevelBorder(0, SystemColor.control, null, SystemColor.control, null);

  public HoverButton()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  public void jbInit()
  {
    setBorder(exitBorder);
    // Focus painting is off so only the border reacts to the user.
    setFocusPainted(false);
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        this_actionPerformed(e);
      }});
    addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        this_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        this_mouseExited(e);
      }
    });
  }
  public void setEnabled(boolean enabled)
  {
    // Resets the border first so a button disabled while hovered does not keep the bevel.
    setBorder(exitBorder);
    repaint();
    super.setEnabled(enabled);
  }
  public void setExitBorder()
  {
    setBorder(exitBorder);
    repaint();
  }

  void this_mouseEntered(MouseEvent e) {
    // Disabled buttons get no hover bevel.
    if (isEnabled())
      setBorder(enterBorder);
  }

  void this_mouseExited(MouseEvent e) {
    setBorder(exitBorder);
  }

  void this_actionPerformed(ActionEvent e) {
    // After a click the border goes flat even if the mouse is still over the button; the bevel
    // returns only on the next entry.
    setBorder(exitBorder);
  }
}
