/*
 * Holds one DriverDatabaseListPanel, set once in the constructor, and hands each action event to
 * it unchanged.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes cancel button clicks to cancelButton_actionPerformed on DriverDatabaseListPanel.
 */
class CancelButtonListener implements ActionListener {
  DriverDatabaseListPanel adaptee;

  CancelButtonListener(DriverDatabaseListPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
