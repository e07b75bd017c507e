package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only keyPressed. Typed and released keys are ignored.
 */
class NameFieldKeyAdapter extends KeyAdapter {
  FilePanel adaptee;

  /**
   * Constructor for the NameFieldKeyAdapter.
   *
   * @param adaptee A FilePanel.
   */
  NameFieldKeyAdapter(FilePanel adaptee) {
    this.adaptee = adaptee;
  }


  /**
   * Delegate the key pressed action to the FilePanel.
   *
   * @param e Contains the location of this event.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.nameField_keyPressed(e);
  }

}
