/*
 * Forwards each action event from its past-open menu item to the visual database frame's matching
 * handler.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPastOpenListener implements ActionListener {
  VisualDatabaseFrame adaptee;

  MenuPastOpenListener(VisualDatabaseFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuPastOpen_actionPerformed(e);
  }
}
