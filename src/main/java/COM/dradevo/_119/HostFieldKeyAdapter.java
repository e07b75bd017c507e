package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key presses in the host field to HostPanel's handler.
 */
class HostFieldKeyAdapter extends KeyAdapter {
	HostPanel adaptee;
	HostFieldKeyAdapter(HostPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.hostField_keyPressed(e);
	}
}
