package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only key presses to the adaptee; releases and typed keys are ignored.
 */
class SaveChangesOkButtonKeyAdapter extends KeyAdapter {
  SaveChangesDialog adaptee;

  SaveChangesOkButtonKeyAdapter(SaveChangesDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.okButton_keyPressed(e);
  }
}
