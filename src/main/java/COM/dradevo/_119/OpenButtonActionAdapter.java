package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Open button clicks to openButton_actionPerformed on the held ImportExportPanel.
 */
class OpenButtonActionAdapter implements java.awt.event.ActionListener {
  ImportExportPanel adaptee;

  OpenButtonActionAdapter(ImportExportPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.openButton_actionPerformed(e);
  }
}
