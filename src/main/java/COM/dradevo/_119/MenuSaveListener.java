package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes the Save menu action to the owning SqlPopupMenu.
 */
class MenuSaveListener implements java.awt.event.ActionListener {
  SqlPopupMenu adaptee;

  MenuSaveListener(SqlPopupMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuSave_actionPerformed(e);
  }
}
