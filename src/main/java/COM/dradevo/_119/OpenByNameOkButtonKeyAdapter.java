package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses on the OK button to OpenByNamePanel.
 */
class OpenByNameOkButtonKeyAdapter extends KeyAdapter {
  OpenByNamePanel adaptee;

  OpenByNameOkButtonKeyAdapter(OpenByNamePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.okButton_keyPressed(e);
  }
}
