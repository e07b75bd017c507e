package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every OK action to the owner, which must not be null.
 */
class OkCancelPanelOkButtonListener implements ActionListener {
  OkCancelPanel adaptee;

  /**
   * Constructor for the OkButtonListener.
   *
   * @param adaptee The owner of the OK button.
   */
  OkCancelPanelOkButtonListener(OkCancelPanel adaptee) {
    this.adaptee = adaptee;
  }


  /**
   * Delegate the action to the parent.
   *
   * @param e Contains info about the event.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }

}
