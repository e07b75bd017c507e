/*
 * Forwards each action event it receives to the SQL panel's clear-button handler, so that panel
 * can listen to a clear button.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonActionAdapter implements ActionListener {
   SqlPanel adaptee;

   ClearButtonActionAdapter(SqlPanel adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.clearButton_actionPerformed(e);
   }
}
