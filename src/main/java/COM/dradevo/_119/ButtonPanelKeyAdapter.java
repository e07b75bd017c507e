/*
 * Forwards each key press it receives to the button1_keyPressed handler of the AboutDialog passed
 * at construction.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonPanelKeyAdapter extends KeyAdapter
{
   AboutDialog adaptee;

   ButtonPanelKeyAdapter( AboutDialog adaptee )
   {
      this.adaptee = adaptee;
   }

   public void keyPressed( KeyEvent e )
   {
      adaptee.button1_keyPressed( e );
   }
}
