/*
 * Forwards each action event to the table edit panel's buttonNewColumn_actionPerformed handler;
 * the adapter keeps only that panel.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewColumnActionAdapter implements ActionListener {
  TableEditPanel adaptee;

  NewColumnActionAdapter(TableEditPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonNewColumn_actionPerformed(e);
  }
}
