package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes delete-column menu clicks to menuDeleteColumn_actionPerformed on the held ColumnPopupMenu.
 */
class DeleteColumnActionAdapter implements java.awt.event.ActionListener {
  ColumnPopupMenu adaptee;

  DeleteColumnActionAdapter(ColumnPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuDeleteColumn_actionPerformed(e);
  }
}
