package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses on the new column button to _1571.
 */
class NewColumnButtonKeyAdapter extends KeyAdapter {
  _1571 adaptee;

  NewColumnButtonKeyAdapter(_1571 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.buttonNewColumn_keyPressed(e);
  }
}
