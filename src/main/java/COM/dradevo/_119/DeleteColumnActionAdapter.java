package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes delete-column menu clicks to menuDeleteColumn_actionPerformed on the held _1373.
 */
class DeleteColumnActionAdapter implements java.awt.event.ActionListener {
  _1373 adaptee;

  DeleteColumnActionAdapter(_1373 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuDeleteColumn_actionPerformed(e);
  }
}
