package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Cancel button clicks to cancelButton_actionPerformed on the held NewDatabasePanel.
 */
class CancelButtonActionAdapter implements java.awt.event.ActionListener {
  NewDatabasePanel adaptee;

  CancelButtonActionAdapter(NewDatabasePanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
