package COM.dradevo._119;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards only componentShown to the owner. All other component events are ignored.
 */
class ComponentShownAdapter extends ComponentAdapter {
  DriverDatabaseListPanel adaptee;

  /**
   * Constructor for the ComponentShownAdapter.
   *
   * @param adaptee A parent panel needing component shown events.
   */
  ComponentShownAdapter(DriverDatabaseListPanel adaptee) {
    this.adaptee = adaptee;
  }


  /**
   * Delegate the shown action to the parent.
   *
   * @param e Contains data about the event.
   */
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }

}
