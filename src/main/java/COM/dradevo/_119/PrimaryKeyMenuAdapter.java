/*
 * Forwards action events to the new primary key menu handler of the TableMenuPanel this adapter
 * was built with.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryKeyMenuAdapter implements ActionListener {
	TableMenuPanel adaptee;

	PrimaryKeyMenuAdapter(TableMenuPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuNewPrimaryKey_actionPerformed(e);
	}
}
