/*
 * Forwards each action event to the KeyPopupMenu it was built with, calling its
 * newKeyMenu_actionPerformed.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewKeyMenuAdapter implements ActionListener {
  KeyPopupMenu adaptee;

  NewKeyMenuAdapter(KeyPopupMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newKeyMenu_actionPerformed(e);
  }
}
