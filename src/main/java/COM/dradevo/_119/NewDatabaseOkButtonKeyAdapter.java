/*
 * Only keyPressed is overridden, so typed and released keys fall to KeyAdapter's empty methods,
 * while the NewDatabasePanel receives every pressed key.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the adaptee's okButton_keyPressed.
 */
class NewDatabaseOkButtonKeyAdapter extends KeyAdapter
{
  NewDatabasePanel adaptee;

  NewDatabaseOkButtonKeyAdapter(NewDatabasePanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e)
  {
    adaptee.okButton_keyPressed(e);
  }
}
