package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends delete menu actions on to the _1327 handler.
 */
class MenuDeleteAdapter implements ActionListener
{
	_1327 adaptee;

	MenuDeleteAdapter(_1327 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.menuDelete_actionPerformed(e);
	}
}
