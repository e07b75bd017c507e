package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes Clear button events to the adaptee; the adaptee must be non-null.
 */
class ClearButtonActionAdapter implements ActionListener {
   _1336 adaptee;

   ClearButtonActionAdapter(_1336 adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.clearButton_actionPerformed(e);
   }
}
