/*
 * Forwards only the window-closing event to the about dialog's handler; every other window event
 * keeps WindowAdapter's empty behavior.
 */
package COM.dradevo._119;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingAdapter extends WindowAdapter {

   AboutDialog adaptee;

   WindowClosingAdapter(AboutDialog adaptee) {
      this.adaptee = adaptee;
   }

   public void windowClosing(WindowEvent e) {
      this.adaptee.this_windowClosing(e);
   }
}
