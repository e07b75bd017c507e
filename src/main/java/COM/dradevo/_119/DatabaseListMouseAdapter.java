package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases on the database list reach _1326; other mouse events are ignored.
 */
class DatabaseListMouseAdapter extends MouseAdapter {
  _1326 adaptee;

  DatabaseListMouseAdapter(_1326 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.databaseList_mouseReleased(e);
  }
}
