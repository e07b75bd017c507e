package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends exit menu actions on to the _1356 handler.
 */
class MenuExitAdapter implements ActionListener {
	_1356 adaptee;

	MenuExitAdapter(_1356 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuExit_actionPerformed(e);
	}
}
