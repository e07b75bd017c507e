package COM.dradevo._119;

import java.awt.event.KeyEvent;

/**
 * Forwards key presses from the port field to the owning _1282.
 */
class PortFieldKeyAdapter extends java.awt.event.KeyAdapter {
  _1282 adaptee;

  PortFieldKeyAdapter(_1282 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.portField_keyPressed(e);
  }
}
