/*
 * Routes key presses on the save-changes dialog's cancel button to that dialog's handler; other
 * key events do nothing.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SaveChangesCancelButtonKeyAdapter extends KeyAdapter {
  SaveChangesDialog adaptee;

  SaveChangesCancelButtonKeyAdapter(SaveChangesDialog target) {
    adaptee = target;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.cancelButton_keyPressed(e);
  }

}
