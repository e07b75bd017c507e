/*
 * Passes each action event unchanged to the menuNewView_actionPerformed handler of the
 * DatabasePopupMenu given at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewViewListener implements ActionListener {
  DatabasePopupMenu adaptee;

  MenuNewViewListener(DatabasePopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewView_actionPerformed(e);
  }
}
