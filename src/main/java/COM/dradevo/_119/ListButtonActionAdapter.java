package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes list button clicks to listButton_actionPerformed on _1698.
 */
class ListButtonActionAdapter implements ActionListener {
  _1698 adaptee;

  ListButtonActionAdapter(_1698 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.listButton_actionPerformed(e);
  }
}
