package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Export menu action to menuExport_actionPerformed on TableMenuPanel.
 */
class MenuExportListener implements ActionListener {
  TableMenuPanel adaptee;

  MenuExportListener(TableMenuPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuExport_actionPerformed(e);
  }
}
