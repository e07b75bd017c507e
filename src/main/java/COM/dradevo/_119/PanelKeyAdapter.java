package COM.dradevo._119;

import java.awt.event.KeyEvent;

/**
 * Forwards key presses on panel1 to the owning _1362.
 */
class PanelKeyAdapter extends java.awt.event.KeyAdapter {
  _1362 adaptee;

  PanelKeyAdapter(_1362 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.panel1_keyPressed(e);
  }
}
