/*
 * Forwards action events to VisualDatabaseFrame.menuNewDatabase_actionPerformed on the held frame,
 * so the frame needs no listener code.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewDatabaseAdapter implements ActionListener {
  VisualDatabaseFrame adaptee;

  MenuNewDatabaseAdapter(VisualDatabaseFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuNewDatabase_actionPerformed(e);
  }
}
