package COM.dradevo._119;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A base panel with helpers for finding the owning frame and window and for centering components.
 *
 */
public class BasePanel extends JPanel
{
  /**
   * Get the frame that owns this panel.
   * @return the frame that owns this panel.
   */
  public Frame getFrame()
  {
    // Starts at the parent and returns null when no Frame lies up the chain.
    Component c = getParent();
    while ((c != null) && !(c instanceof Frame))
    {
      c = c.getParent();
    }
    return (Frame) c;
  }

  public JFrame getJFrame()
  {
    // Throws ClassCastException if the owning frame is not a JFrame.
    return (JFrame) getFrame();
  }

  public Window getTopWindow()
  {
    // Starts at the panel itself. The panel must sit inside a Window, because the loop has no null
    // check.
    Component c = this;
    while (!(c instanceof Window))
    {
      c = c.getParent();
    }
    return (Window) c;
  }

  /**
  Returns the last path previously selected by a directory chooser object.
  */
  public String getLastPath()
  {
    return Settings.getLastPath();
  }

  /**
  Sets the last path so that a browse finds the orginal directory.
  */
  public void setLastPath(String path)
  {
    Settings.setLastPath(path);
  }
  
  /**
  * Position the passed in component(probably a frame) so that it is centered on the screen.
  */
  public static void centerOnScreen(Component c)
  {
    Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension sub = c.getSize();
    // A 1024x768 screen and a 400x300 component give location (312, 234). A component larger than
    // the screen gets negative coordinates.
    c.setLocation ((scr.width - sub.width) / 2, (scr.height - sub.height) / 2);
  }
}
