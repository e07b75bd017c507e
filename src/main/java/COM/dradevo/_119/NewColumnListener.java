package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends new column menu clicks to the TableMenuPanel handler.
 */
class NewColumnListener implements ActionListener {
	TableMenuPanel adaptee;
	NewColumnListener(TableMenuPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.menuNewColumn_actionPerformed(e);
	}
}
