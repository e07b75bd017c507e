/*
 * Relays every item state change, unchanged, to the NewDatabasePanel's
 * replicationType_itemStateChanged handler.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ReplicationTypeItemListener implements ItemListener {
  NewDatabasePanel adaptee;

  ReplicationTypeItemListener(NewDatabasePanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.replicationType_itemStateChanged(e);
  }
}
