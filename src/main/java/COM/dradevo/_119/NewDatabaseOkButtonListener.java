/*
 * Forwards each action event to okButton_actionPerformed on the NewDatabasePanel it was built
 * with, keeping no other state.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewDatabaseOkButtonListener implements ActionListener {
	NewDatabasePanel adaptee;
	NewDatabaseOkButtonListener(NewDatabasePanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.okButton_actionPerformed(e);
	}
}
