package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends OK button clicks to the dialog's okButton_actionPerformed handler.
 */
class OkButtonListener implements ActionListener {
	OkDialog adaptee;
	OkButtonListener(OkDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.okButton_actionPerformed(e);
	}
}
