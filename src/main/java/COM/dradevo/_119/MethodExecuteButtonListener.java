/*
 * Sends each action event unchanged to the executeButton_actionPerformed handler of the
 * MethodInspectorPanel set at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MethodExecuteButtonListener implements ActionListener {
  MethodInspectorPanel adaptee;

  MethodExecuteButtonListener(MethodInspectorPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.executeButton_actionPerformed(e);
  }
}
