package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class UrlPrefixComboListener implements ItemListener {
  ConnectionPanel adaptee;

  /**
   * Keeps no state; all handling lives in adaptee.
   */
  UrlPrefixComboListener(ConnectionPanel adaptee) {
    this.adaptee=adaptee;
  }

  // Called when user selects a different URL prefix from the combobox
  public void itemStateChanged(ItemEvent e) {
    adaptee.urlPrefixCombo_itemStateChanged(e);
  }

}
