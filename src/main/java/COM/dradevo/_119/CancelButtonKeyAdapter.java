/*
 * Forwards each key press it receives to the cancelButton_keyPressed handler of the
 * OpenByNamePanel it was built with.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CancelButtonKeyAdapter extends KeyAdapter {
  OpenByNamePanel adaptee;

  CancelButtonKeyAdapter(OpenByNamePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.cancelButton_keyPressed(e);
  }
}
