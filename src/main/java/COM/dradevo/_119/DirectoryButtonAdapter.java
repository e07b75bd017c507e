/*
 * Forwards every action event unchanged to directoryButton_actionPerformed of the FilePanel given
 * at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectoryButtonAdapter implements ActionListener
{
	FilePanel adaptee;

	DirectoryButtonAdapter(FilePanel adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.directoryButton_actionPerformed(event);
	}
}
