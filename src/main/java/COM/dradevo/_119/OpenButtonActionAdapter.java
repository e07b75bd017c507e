package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Open button clicks to openButton_actionPerformed on the held _1428.
 */
class OpenButtonActionAdapter implements java.awt.event.ActionListener {
  _1428 adaptee;

  OpenButtonActionAdapter(_1428 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.openButton_actionPerformed(e);
  }
}
