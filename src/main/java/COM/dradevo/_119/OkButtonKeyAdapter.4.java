package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses on the OK button to _1542.
 */
class OkButtonKeyAdapter extends KeyAdapter {
  _1542 adaptee;

  OkButtonKeyAdapter(_1542 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.okButton_keyPressed(e);
  }
}
