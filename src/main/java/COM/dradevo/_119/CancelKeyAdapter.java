/*
 * Passes each key press to cancelButton_keyPressed on the NewDatabasePanel given at construction.
 */
package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CancelKeyAdapter extends KeyAdapter {
	NewDatabasePanel adaptee;
	CancelKeyAdapter(NewDatabasePanel adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.cancelButton_keyPressed(e);
	}
}
