/*
 * Forwards each action event it receives to newIndexMenu_actionPerformed on the IndexMenu given at
 * construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexPanelActionAdapter implements ActionListener
{
   IndexMenu adaptee;

   IndexPanelActionAdapter( IndexMenu adaptee )
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed( ActionEvent e )
   {
      adaptee.newIndexMenu_actionPerformed( e );
   }
}
