/*
 * Passes each key press to hostField_keyPressed on the ConnectionPanel given at construction;
 * other key events are not overridden.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostFieldKeyAdapter extends KeyAdapter {
	ConnectionPanel adaptee;
	HostFieldKeyAdapter(ConnectionPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.hostField_keyPressed(e);
	}
}
