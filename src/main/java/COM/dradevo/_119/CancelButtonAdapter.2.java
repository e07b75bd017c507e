package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends cancel-button actions to the adaptee, which must be non-null.
 */
class CancelButtonAdapter implements ActionListener
{
	_1478 adaptee;

	CancelButtonAdapter(_1478 adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.cancelButton_actionPerformed(event);
	}
}
