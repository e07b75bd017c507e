package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Cancel clicks to cancelButton_actionPerformed on the held OpenByNamePanel.
 */
class CancelDialogActionAdapter implements java.awt.event.ActionListener {
  OpenByNamePanel adaptee;

  CancelDialogActionAdapter(OpenByNamePanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
