package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends delete menu actions on to the TableMenuPanel handler.
 */
class MenuDeleteAdapter implements ActionListener
{
	TableMenuPanel adaptee;

	MenuDeleteAdapter(TableMenuPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.menuDelete_actionPerformed(e);
	}
}
