package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuViewDetailsItemListener implements ItemListener {
  _1356 adaptee;

  MenuViewDetailsItemListener(_1356 adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Forwards checks and unchecks alike to the adaptee's handler.
   */
  public void itemStateChanged(ItemEvent e) {
    adaptee.menuViewDetails_itemStateChanged(e);
  }
}
