package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends menu delete actions to the adaptee, which must be non-null.
 */
class MenuDeleteAdapter1 implements ActionListener
{
	_1349 adaptee;

	MenuDeleteAdapter1(_1349 adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.menuDelete_actionPerformed(event);
	}
}
