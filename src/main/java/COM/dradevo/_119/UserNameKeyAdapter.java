/*
 * Passes each key press to the user name field handler of the ConnectionPanel this adapter was
 * built with.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserNameKeyAdapter extends KeyAdapter {
	ConnectionPanel adaptee;

	UserNameKeyAdapter(ConnectionPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.userNameField_keyPressed(e);
	}
}
