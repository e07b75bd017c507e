/*
 * Forwards each action event from its alias menu item to the owning popup menu's alias handler.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AliasMenuListener implements ActionListener {
  AliasPopupMenu adaptee;

  AliasMenuListener(AliasPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.aliasMenu_actionPerformed(e);
  }
}
