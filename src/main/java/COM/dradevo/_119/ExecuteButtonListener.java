package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that responds to a click of the 'Execute' button.
 */
class ExecuteButtonListener implements ActionListener {
  SqlPanel adaptee;

  ExecuteButtonListener(SqlPanel adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Keeps no state; the click is handled entirely by adaptee.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.executeButton_actionPerformed(e);
  }

}
