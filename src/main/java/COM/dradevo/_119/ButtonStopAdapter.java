/*
 * Routes action events, unchanged, to the stop handler of the QueryResultPanel this adapter was
 * built with.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonStopAdapter implements ActionListener {
	QueryResultPanel adaptee;

	ButtonStopAdapter(QueryResultPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.buttonStop_actionPerformed(e);
	}
}
