package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to the adaptee's aliasMenu handler.
 */
class AliasMenuListener implements ActionListener {
  _1315 adaptee;

  AliasMenuListener(_1315 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.aliasMenu_actionPerformed(e);
  }
}
