package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes OK button clicks to okButton_actionPerformed on the held DriverDatabaseListPanel.
 */
class OkButtonActionAdapter implements java.awt.event.ActionListener {
  DriverDatabaseListPanel adaptee;

  OkButtonActionAdapter(DriverDatabaseListPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
