package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses on the new column button to TableEditPanel.
 */
class NewColumnButtonKeyAdapter extends KeyAdapter {
  TableEditPanel adaptee;

  NewColumnButtonKeyAdapter(TableEditPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.buttonNewColumn_keyPressed(e);
  }
}
