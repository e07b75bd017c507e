/*
 * Routes each action event to the given SaveUndoMenu's save handler, for use as the save item's
 * listener.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionAdapter implements ActionListener {

   SaveUndoMenu adaptee;

   SaveActionAdapter(SaveUndoMenu adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      this.adaptee.menuSave_actionPerformed(e);
   }
}
