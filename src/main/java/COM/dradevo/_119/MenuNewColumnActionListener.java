/*
 * Relays each action event, unchanged, to menuNewColumn_actionPerformed on the ColumnPopupMenu
 * passed to the constructor.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewColumnActionListener implements ActionListener {
  ColumnPopupMenu adaptee;

  MenuNewColumnActionListener(ColumnPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewColumn_actionPerformed(e);
  }
}
