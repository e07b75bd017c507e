/*
 * Passes each action event to the frame's open-menu handler, so the frame reacts to its Open menu
 * item.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenMenuActionAdapter implements ActionListener {

   VisualDatabaseFrame adaptee;

   OpenMenuActionAdapter(VisualDatabaseFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      this.adaptee.menuOpen_actionPerformed(e);
   }
}
