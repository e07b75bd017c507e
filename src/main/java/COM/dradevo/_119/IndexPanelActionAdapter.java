package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to the panel's new-index handler.
 */
class IndexPanelActionAdapter implements ActionListener
{
   IndexPanel adaptee;

   IndexPanelActionAdapter( IndexPanel adaptee )
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed( ActionEvent e )
   {
      adaptee.newIndexMenu_actionPerformed( e );
   }
}
