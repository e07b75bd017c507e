package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ReplicationTypeItemListener implements ItemListener {
  _1231 adaptee;

  ReplicationTypeItemListener(_1231 adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Forwards every item state change to the adaptee, selections and deselections alike.
   */
  public void itemStateChanged(ItemEvent e) {
    adaptee.replicationType_itemStateChanged(e);
  }
}
