package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the adaptee's okButton_keyPressed.
 */
class OkButtonKeyAdapter extends KeyAdapter
{
  _1231 adaptee;

  OkButtonKeyAdapter(_1231 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e)
  {
    adaptee.okButton_keyPressed(e);
  }
}
