/*
 * Forwards each action event to the frame's new-window menu handler, so the frame can act as that
 * menu item's listener.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewWindowActionAdapter implements ActionListener {

   VisualDatabaseFrame adaptee;

   NewWindowActionAdapter(VisualDatabaseFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      this.adaptee.menuNewWindow_actionPerformed(e);
   }
}
