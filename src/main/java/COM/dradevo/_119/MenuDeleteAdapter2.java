/*
 * Forwards every action event unchanged to menuDelete_actionPerformed of the IndexMenu given at
 * construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuDeleteAdapter2 implements ActionListener
{
	IndexMenu adaptee;

	MenuDeleteAdapter2(IndexMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent event)
	{
		adaptee.menuDelete_actionPerformed(event);
	}
}
