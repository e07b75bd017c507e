package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every key press on the directory button to FilePanel.
 */
class DirectoryButtonKeyAdapter extends KeyAdapter {
  FilePanel adaptee;

  DirectoryButtonKeyAdapter(FilePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.directoryButton_keyPressed(e);
  }
}
