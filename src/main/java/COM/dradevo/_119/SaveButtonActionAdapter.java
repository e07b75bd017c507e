package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Save button clicks to saveButton_actionPerformed on the held ImportExportPanel.
 */
class SaveButtonActionAdapter implements java.awt.event.ActionListener {
  ImportExportPanel adaptee;

  SaveButtonActionAdapter(ImportExportPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.saveButton_actionPerformed(e);
  }
}
