/*
 * Forwards every key press to the ConnectionPanel's attributesField_keyPressed handler; other key
 * events keep KeyAdapter's empty defaults.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AttributesFieldKeyAdapter extends KeyAdapter {
  ConnectionPanel adaptee;

  AttributesFieldKeyAdapter(ConnectionPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.attributesField_keyPressed(e);
  }
}
