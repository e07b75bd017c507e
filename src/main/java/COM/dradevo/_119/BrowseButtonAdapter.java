package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends button actions on to the _1231 browse handler.
 */
class BrowseButtonAdapter implements ActionListener {
	_1231 adaptee;

	BrowseButtonAdapter(_1231 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.browseButton_actionPerformed(e);
	}
}
