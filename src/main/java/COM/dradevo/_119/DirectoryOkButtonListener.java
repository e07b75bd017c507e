/*
 * ActionListener bound at construction to one DirectoryDialog, whose okButton_actionPerformed
 * receives each event unchanged.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes OK button clicks to the adaptee.
 */
class DirectoryOkButtonListener implements ActionListener {
  DirectoryDialog adaptee;

  /**
   * A null adaptee throws on the first click.
   */
  DirectoryOkButtonListener(DirectoryDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
