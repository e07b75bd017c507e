package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards every key press on the cancel button to the adaptee's handler.
 */
class CancelButtonKeyAdapter extends KeyAdapter {
  _1603 adaptee;

  CancelButtonKeyAdapter(_1603 target) {
    adaptee = target;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.cancelButton_keyPressed(e);
  }

}
