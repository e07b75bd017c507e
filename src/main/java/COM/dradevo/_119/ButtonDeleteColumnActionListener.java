package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the adaptee's buttonDeleteColumn_actionPerformed
 * handler.
 */
class ButtonDeleteColumnActionListener implements ActionListener {
  _1571 adaptee;

  ButtonDeleteColumnActionListener(_1571 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.buttonDeleteColumn_actionPerformed(e);
  }
}
