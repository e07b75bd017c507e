package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Export menu action to menuExport_actionPerformed on _1327.
 */
class MenuExportListener implements ActionListener {
  _1327 adaptee;

  MenuExportListener(_1327 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuExport_actionPerformed(e);
  }
}
