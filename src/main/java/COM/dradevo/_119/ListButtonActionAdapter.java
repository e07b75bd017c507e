package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes list button clicks to listButton_actionPerformed on FilePanel.
 */
class ListButtonActionAdapter implements ActionListener {
  FilePanel adaptee;

  ListButtonActionAdapter(FilePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.listButton_actionPerformed(e);
  }
}
