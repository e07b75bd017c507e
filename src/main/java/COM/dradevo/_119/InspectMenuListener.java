/*
 * Forwards an Inspect menu action to the query result panel it was built with.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InspectMenuListener implements ActionListener {
  QueryResultPanel adaptee;

  InspectMenuListener(QueryResultPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuInspect_actionPerformed(e);
  }
}
