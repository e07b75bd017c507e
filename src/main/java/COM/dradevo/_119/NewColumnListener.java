package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends new column menu clicks to the ColumnsPanel handler.
 */
class NewColumnListener implements ActionListener {
	ColumnsPanel adaptee;
	NewColumnListener(ColumnsPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.menuNewColumn_actionPerformed(e);
	}
}
