/*
 * Passes every key press it hears to the table edit panel's buttonDeleteColumn_keyPressed handler.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeleteColumnKeyAdapter extends KeyAdapter {
  TableEditPanel adaptee;

  DeleteColumnKeyAdapter(TableEditPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.buttonDeleteColumn_keyPressed(e);
  }
}
