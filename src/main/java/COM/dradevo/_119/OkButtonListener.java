package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes OK button clicks to the buttonOK_actionPerformed handler of _1431.
 */
class OkButtonListener implements ActionListener {
  _1431 adaptee;

  OkButtonListener(_1431 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonOK_actionPerformed(e);
  }
}
