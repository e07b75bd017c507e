/*
 * Relays each item state change, selected or deselected, to the VisualDatabaseFrame's
 * menuViewDetails_itemStateChanged handler.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuViewDetailsItemListener implements ItemListener {
  VisualDatabaseFrame adaptee;

  MenuViewDetailsItemListener(VisualDatabaseFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.menuViewDetails_itemStateChanged(e);
  }
}
