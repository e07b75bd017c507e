/*
 * Keeps the DatabasePopupMenu given at construction and calls its handler on every click; a null
 * target throws NullPointerException when an action arrives.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to adaptee.menuNewStoreStatement_actionPerformed.
 */
class MenuNewStoredStatementListener implements ActionListener {
  DatabasePopupMenu adaptee;

  MenuNewStoredStatementListener(DatabasePopupMenu target) {
    adaptee = target;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewStoreStatement_actionPerformed(e);
  }
}
