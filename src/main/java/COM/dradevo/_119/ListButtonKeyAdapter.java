package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only key presses to _1698.listButton_keyPressed.
 */
class ListButtonKeyAdapter extends KeyAdapter{
  _1698 adaptee;
  ListButtonKeyAdapter(_1698 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.listButton_keyPressed(e);
  }
}
