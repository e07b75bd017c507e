/*
 * Forwards each action event to newPublicationMenu_actionPerformed on the PublicationGroupPanel it
 * was built with, which does all the work.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewPublicationListener implements ActionListener {
	PublicationGroupPanel adaptee;
	NewPublicationListener(PublicationGroupPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.newPublicationMenu_actionPerformed(e);
	}
}
