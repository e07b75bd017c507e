package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes the Save menu action to the owning _1661.
 */
class MenuSaveListener implements java.awt.event.ActionListener {
  _1661 adaptee;

  MenuSaveListener(_1661 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuSave_actionPerformed(e);
  }
}
