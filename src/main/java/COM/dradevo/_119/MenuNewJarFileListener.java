package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to adaptee.menuNewJarFile_actionPerformed.
 */
class MenuNewJarFileListener implements ActionListener {
  _1534 adaptee;

  MenuNewJarFileListener(_1534 target) {
    adaptee = target;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewJarFile_actionPerformed(e);
  }

}
