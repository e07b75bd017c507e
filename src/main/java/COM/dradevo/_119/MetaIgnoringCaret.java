/*
 * Text caret that ignores mouse presses and drags made while the meta modifier is down, which in
 * AWT also covers the right mouse button, so such clicks leave the caret and selection as they
 * were.
 */
package COM.dradevo._119;

import java.awt.event.MouseEvent;

import javax.swing.text.DefaultCaret;

public class MetaIgnoringCaret extends DefaultCaret
{
  public MetaIgnoringCaret()
  {
  }

  public void mousePressed(MouseEvent e)
  {
    if(e.isMetaDown())
    {
      return;
    }
    super.mousePressed(e);
  }

  public void mouseDragged(MouseEvent e)
  {
    if(e.isMetaDown())
    {
      return;
    }
    super.mouseDragged(e);
  }

}
