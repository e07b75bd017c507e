/*
 * Forwards every action event unchanged to cancelButton_actionPerformed of the DirectoryDialog
 * given at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectoryCancelButtonAdapter implements ActionListener
{
	DirectoryDialog adaptee;

	DirectoryCancelButtonAdapter(DirectoryDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.cancelButton_actionPerformed(event);
	}
}
