/*
 * Forwards each action event unchanged to the DatabasePopupMenu's menuRefresh_actionPerformed; it
 * keeps no other state.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuRefreshAdapter implements ActionListener
{
	DatabasePopupMenu adaptee;
	MenuRefreshAdapter( DatabasePopupMenu adaptee )
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e )
	{
		adaptee.menuRefresh_actionPerformed( e );
	}
}
