/*
 * Forwards a menu item's action event to the owning KeyPopupMenu's delete handler.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuDeleteListener implements ActionListener {
  KeyPopupMenu adaptee;

  MenuDeleteListener(KeyPopupMenu target) {
    adaptee = target;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuDelete_actionPerformed(e);
  }

}
