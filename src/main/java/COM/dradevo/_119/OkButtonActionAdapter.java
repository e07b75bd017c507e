package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes OK button clicks to okButton_actionPerformed on the held _1326.
 */
class OkButtonActionAdapter implements java.awt.event.ActionListener {
  _1326 adaptee;

  OkButtonActionAdapter(_1326 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
