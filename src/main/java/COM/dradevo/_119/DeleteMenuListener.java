package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every delete-menu action to the owner, which must not be null.
 */
class DeleteMenuListener implements ActionListener {
  JarFileMenu adaptee;

  /**
   * Constructor for the DeleteMenuListener.
   *
   * @param adaptee A class having a delete menu option.
   */
  DeleteMenuListener(JarFileMenu adaptee) {
    this.adaptee = adaptee;
  }


  /**
   * Delegate the delete action to the parent.
   *
   * @param e Contains information about the event.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.menuDelete_actionPerformed(e);
  }

}
