/*
 * Forwards each action event to the JarFileMenu it was built with, calling its
 * newJarFileMenu_actionPerformed.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewJarFileMenuAdapter implements ActionListener {
  JarFileMenu adaptee;

  NewJarFileMenuAdapter(JarFileMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.newJarFileMenu_actionPerformed(e);
  }
}
