package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Import menu action to menuImport_actionPerformed on _1327.
 */
class MenuImportListener implements ActionListener {
  _1327 adaptee;

  MenuImportListener(_1327 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuImport_actionPerformed(e);
  }
}
