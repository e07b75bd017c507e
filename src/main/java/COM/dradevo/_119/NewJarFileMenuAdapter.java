package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bridges an ActionListener registration to the adaptee's menu handler. It holds only the adaptee.
 */
class NewJarFileMenuAdapter implements ActionListener {
  _2801 adaptee;

  NewJarFileMenuAdapter(_2801 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newJarFileMenu_actionPerformed(e);
  }
}
