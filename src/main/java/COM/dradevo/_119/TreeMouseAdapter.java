package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only press and release to the owner. Clicks, drags and enter/exit events are ignored.
 */
class TreeMouseAdapter extends MouseAdapter {
  MainPanel adaptee;

  /**
   * Constructor for the MouseAdapter.
   *
   * @param adaptee A parent of the JTreeControl.
   */
  TreeMouseAdapter(MainPanel adaptee) {
    this.adaptee = adaptee;
  }


  /**
   * Delegate the mouse release action to the parent.
   *
   * @param e Contains data about the event.
   */
  public void mouseReleased(MouseEvent e) {
    adaptee.treeControl1_mouseReleased(e);
  }


  /**
   * Delegate the mouse press action to the parent.
   *
   * @param e Contains data about the event.
   */
  public void mousePressed(MouseEvent e) {
    adaptee.treeControl1_mousePressed(e);
  }

}
