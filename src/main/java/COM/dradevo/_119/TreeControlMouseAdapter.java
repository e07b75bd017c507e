package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse presses to _1478.treeControl1_mousePressed.
 */
class TreeControlMouseAdapter extends MouseAdapter
{
  _1478 adaptee;

  TreeControlMouseAdapter(_1478 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e)
  {
    adaptee.treeControl1_mousePressed(e);
  }
}
