package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes Forward button clicks to forwardButton_actionPerformed on the held SqlPanel.
 */
class ForwardButtonActionAdapter implements java.awt.event.ActionListener {
  SqlPanel adaptee;

  ForwardButtonActionAdapter(SqlPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.forwardButton_actionPerformed(e);
  }
}
