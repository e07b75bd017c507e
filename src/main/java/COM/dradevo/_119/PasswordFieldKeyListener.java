/*
 * Passes each key press it receives to ConnectionPanel.passwordField_keyPressed, so the handling
 * logic stays in the panel.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PasswordFieldKeyListener extends KeyAdapter {
  ConnectionPanel adaptee;

  PasswordFieldKeyListener(ConnectionPanel adaptee) {
    this.adaptee=adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.passwordField_keyPressed(e);
  }
}
