package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends delete columns menu clicks to the TableMenuPanel handler.
 */
class DeleteColumnsListener implements ActionListener {
	TableMenuPanel adaptee;
	DeleteColumnsListener(TableMenuPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.menuDeleteColumnsGrid_actionPerformed(e);
	}
}
