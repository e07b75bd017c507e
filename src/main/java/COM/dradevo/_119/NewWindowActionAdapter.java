package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes New Window menu events to the adaptee; the adaptee must be non-null.
 */
class NewWindowActionAdapter implements ActionListener {

   _1356 adaptee;

   NewWindowActionAdapter(_1356 adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      this.adaptee.menuNewWindow_actionPerformed(e);
   }
}
