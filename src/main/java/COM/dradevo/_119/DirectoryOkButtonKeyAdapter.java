/*
 * Forwards key presses on the OK button to DirectoryDialog.okButton_keyPressed, which confirms on
 * Enter.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DirectoryOkButtonKeyAdapter extends KeyAdapter {
  DirectoryDialog adaptee;

  DirectoryOkButtonKeyAdapter(DirectoryDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.okButton_keyPressed(e);
  }
}
