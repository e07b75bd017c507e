package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes the New Table menu action to the owning _1534.
 */
class MenuNewTableListener implements java.awt.event.ActionListener {
  _1534 adaptee;

  MenuNewTableListener(_1534 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewTable_actionPerformed(e);
  }
}
