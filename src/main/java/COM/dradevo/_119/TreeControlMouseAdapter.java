/*
 * Keeps the DirectoryDialog given at construction and hands it every mouse-press event unchanged;
 * other mouse events do nothing.
 */
package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse presses to DirectoryDialog.treeControl1_mousePressed.
 */
class TreeControlMouseAdapter extends MouseAdapter
{
  DirectoryDialog adaptee;

  TreeControlMouseAdapter(DirectoryDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e)
  {
    adaptee.treeControl1_mousePressed(e);
  }
}
