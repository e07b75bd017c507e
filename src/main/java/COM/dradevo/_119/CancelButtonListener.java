package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes cancel button clicks to cancelButton_actionPerformed on _1326.
 */
class CancelButtonListener implements ActionListener {
  _1326 adaptee;

  CancelButtonListener(_1326 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
