/*
 * Forwards action events to the save-as handler of the SqlPopupMenu this adapter was built with.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuSaveAsAdapter implements ActionListener {
	SqlPopupMenu adaptee;

	MenuSaveAsAdapter(SqlPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuSaveAs_actionPerformed(e);
	}
}
