package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Forward button clicks to forwardButton_actionPerformed on the held _1336.
 */
class ForwardButtonActionAdapter implements java.awt.event.ActionListener {
  _1336 adaptee;

  ForwardButtonActionAdapter(_1336 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.forwardButton_actionPerformed(e);
  }
}
