/*
 * Holds the FilePanel given at construction and hands it each key-press event unchanged.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only key presses to FilePanel.listButton_keyPressed.
 */
class ListButtonKeyAdapter extends KeyAdapter{
  FilePanel adaptee;
  ListButtonKeyAdapter(FilePanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.listButton_keyPressed(e);
  }
}
