package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Import menu action to menuImport_actionPerformed on TableMenuPanel.
 */
class MenuImportListener implements ActionListener {
  TableMenuPanel adaptee;

  MenuImportListener(TableMenuPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuImport_actionPerformed(e);
  }
}
