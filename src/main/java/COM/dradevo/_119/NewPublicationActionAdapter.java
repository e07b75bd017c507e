/*
 * Forwards each action event to the database popup menu's menuNewPublication_actionPerformed
 * handler, and keeps only that menu.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewPublicationActionAdapter implements ActionListener {
  DatabasePopupMenu adaptee;

  NewPublicationActionAdapter(DatabasePopupMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewPublication_actionPerformed(e);
  }
}
