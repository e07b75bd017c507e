/*
 * Forwards action events from a menu item to SqlPopupMenu.menuNew_actionPerformed on the held
 * popup menu.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewAdapter implements ActionListener {
  SqlPopupMenu adaptee;

  MenuNewAdapter(SqlPopupMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuNew_actionPerformed(e);
  }
}
