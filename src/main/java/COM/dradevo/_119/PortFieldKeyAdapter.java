package COM.dradevo._119;

import java.awt.event.KeyEvent;

/**
 * Forwards key presses from the port field to the owning ConnectionPanel.
 */
class PortFieldKeyAdapter extends java.awt.event.KeyAdapter {
  ConnectionPanel adaptee;

  PortFieldKeyAdapter(ConnectionPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.portField_keyPressed(e);
  }
}
