/*
 * Relays each action event, unchanged, to newCheckMenu_actionPerformed on the CheckPopupMenu
 * passed in at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCheckMenuActionListener implements ActionListener {
  CheckPopupMenu adaptee;

  NewCheckMenuActionListener(CheckPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.newCheckMenu_actionPerformed(e);
  }
}
