/*
 * Forwards every action event unchanged to menuDelete_actionPerformed of the CheckPopupMenu given
 * at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuDeleteAdapter1 implements ActionListener
{
	CheckPopupMenu adaptee;

	MenuDeleteAdapter1(CheckPopupMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.menuDelete_actionPerformed(event);
	}
}
