package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes OK button clicks to the adaptee.
 */
class OkButtonListener implements ActionListener {
  _1478 adaptee;

  OkButtonListener(_1478 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
