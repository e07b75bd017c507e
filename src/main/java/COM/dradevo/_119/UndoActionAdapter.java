/*
 * Routes each action event to the given SaveUndoMenu's undo handler, for use as the undo item's
 * listener.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoActionAdapter implements ActionListener {

   SaveUndoMenu adaptee;

   UndoActionAdapter(SaveUndoMenu adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      this.adaptee.menuUndo_actionPerformed(e);
   }
}
