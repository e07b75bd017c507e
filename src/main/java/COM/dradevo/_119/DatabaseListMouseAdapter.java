package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases on the database list reach DriverDatabaseListPanel; other mouse events are ignored.
 */
class DatabaseListMouseAdapter extends MouseAdapter {
  DriverDatabaseListPanel adaptee;

  DatabaseListMouseAdapter(DriverDatabaseListPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.databaseList_mouseReleased(e);
  }
}
