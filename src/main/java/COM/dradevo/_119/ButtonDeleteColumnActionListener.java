/*
 * Relays each action event, unchanged, to buttonDeleteColumn_actionPerformed on the TableEditPanel
 * given at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonDeleteColumnActionListener implements ActionListener {
  TableEditPanel adaptee;

  ButtonDeleteColumnActionListener(TableEditPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.buttonDeleteColumn_actionPerformed(e);
  }
}
