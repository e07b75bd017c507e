package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends exit menu actions on to the VisualDatabaseFrame handler.
 */
class MenuExitAdapter implements ActionListener {
	VisualDatabaseFrame adaptee;

	MenuExitAdapter(VisualDatabaseFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuExit_actionPerformed(e);
	}
}
