package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to the NewDatabasePanel browse handler.
 */
class BrowseButtonAdapter implements ActionListener {
	NewDatabasePanel adaptee;

	BrowseButtonAdapter(NewDatabasePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.browseButton_actionPerformed(e);
	}
}
