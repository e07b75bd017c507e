package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Cancel clicks to cancelButton_actionPerformed on the held _1542.
 */
class CancelDialogActionAdapter implements java.awt.event.ActionListener {
  _1542 adaptee;

  CancelDialogActionAdapter(_1542 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
