/*
 * Forwards OK button action events to okButton_actionPerformed on the held OpenByNamePanel.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonAdapter implements ActionListener {
  OpenByNamePanel adaptee;

  OkButtonAdapter(OpenByNamePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
