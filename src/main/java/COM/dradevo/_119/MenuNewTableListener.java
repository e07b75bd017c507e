package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes the New Table menu action to the owning DatabasePopupMenu.
 */
class MenuNewTableListener implements java.awt.event.ActionListener {
  DatabasePopupMenu adaptee;

  MenuNewTableListener(DatabasePopupMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewTable_actionPerformed(e);
  }
}
