package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes OK button clicks to the buttonOK_actionPerformed handler of ErrorDialog.
 */
class OkButtonListener implements ActionListener {
  ErrorDialog adaptee;

  OkButtonListener(ErrorDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonOK_actionPerformed(e);
  }
}
