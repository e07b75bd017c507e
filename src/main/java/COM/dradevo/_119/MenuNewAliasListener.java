/*
 * Holds the DatabasePopupMenu given at construction; a null target makes each click throw
 * NullPointerException.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to adaptee.menuNewAlias_actionPerformed.
 */
class MenuNewAliasListener implements ActionListener {
  DatabasePopupMenu adaptee;

  MenuNewAliasListener(DatabasePopupMenu target) {
    adaptee = target;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewAlias_actionPerformed(e);
  }
}
