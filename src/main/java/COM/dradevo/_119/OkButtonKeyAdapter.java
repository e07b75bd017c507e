/*
 * Passes each key press on the OK button to the ErrorDialog that owns it.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OkButtonKeyAdapter extends KeyAdapter
{
  ErrorDialog adaptee;

  OkButtonKeyAdapter(ErrorDialog adaptee)
  {
    this.adaptee=adaptee;
  }

  public void keyPressed(KeyEvent e)
  {
    adaptee.buttonOK_keyPressed(e);
  }

}
