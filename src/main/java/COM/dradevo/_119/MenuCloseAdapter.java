/*
 * Forwards each action event unchanged to the VisualDatabaseFrame's menuClose_actionPerformed; it
 * keeps no other state.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuCloseAdapter implements ActionListener
{
	VisualDatabaseFrame adaptee;

	MenuCloseAdapter( VisualDatabaseFrame adaptee )
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e )
	{
		adaptee.menuClose_actionPerformed( e );
	}
}
