package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes Inspect menu clicks to the adaptee.
 */
class InspectMenuListener implements ActionListener {
  _1420 adaptee;

  InspectMenuListener(_1420 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuInspect_actionPerformed(e);
  }
}
