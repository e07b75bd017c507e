/*
 * Holds one DirectoryDialog, given at construction, and relays every key press to it.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the adaptee's cancelButton_keyPressed.
 */
class DirectoryCancelButtonKeyAdapter extends KeyAdapter
{
  DirectoryDialog adaptee;

  /**
   * A null adaptee makes each keyPressed throw NullPointerException.
   */
  DirectoryCancelButtonKeyAdapter(DirectoryDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e)
  {
    adaptee.cancelButton_keyPressed(e);
  }
}
