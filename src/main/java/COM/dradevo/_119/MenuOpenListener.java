/*
 * Forwards each action event from its open menu item to the SQL popup menu's open handler.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuOpenListener implements ActionListener {
  SqlPopupMenu adaptee;

  MenuOpenListener (SqlPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed (ActionEvent e) {
    adaptee.menuOpen_actionPerformed (e);
  }
}
