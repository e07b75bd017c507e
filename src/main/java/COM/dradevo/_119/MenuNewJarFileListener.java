/*
 * Passes a menu item's action event to the DatabasePopupMenu it was built with, which runs its
 * new-jar-file handler.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewJarFileListener implements ActionListener {
  DatabasePopupMenu adaptee;

  MenuNewJarFileListener(DatabasePopupMenu target) {
    adaptee = target;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewJarFile_actionPerformed(e);
  }

}
