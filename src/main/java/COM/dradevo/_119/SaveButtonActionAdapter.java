package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Save button clicks to saveButton_actionPerformed on the held _1428.
 */
class SaveButtonActionAdapter implements java.awt.event.ActionListener {
  _1428 adaptee;

  SaveButtonActionAdapter(_1428 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.saveButton_actionPerformed(e);
  }
}
