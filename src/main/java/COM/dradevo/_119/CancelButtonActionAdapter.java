package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Cancel button clicks to cancelButton_actionPerformed on the held _1231.
 */
class CancelButtonActionAdapter implements java.awt.event.ActionListener {
  _1231 adaptee;

  CancelButtonActionAdapter(_1231 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
