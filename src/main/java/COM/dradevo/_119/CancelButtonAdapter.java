/*
 * Forwards each action event from a cancel control, unchanged, to the OkCancelPanel given at
 * construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonAdapter implements ActionListener {
  OkCancelPanel adaptee;

  CancelButtonAdapter(OkCancelPanel adaptee) {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
