package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every key press on the directory button to _1698.
 */
class DirectoryButtonKeyAdapter extends KeyAdapter {
  _1698 adaptee;

  DirectoryButtonKeyAdapter(_1698 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.directoryButton_keyPressed(e);
  }
}
