/*
 * Forwards each action event unchanged to the SqlPanel's scriptButton_actionPerformed; it keeps no
 * other state.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScriptButtonAdapter implements ActionListener
{
	SqlPanel adaptee;

	ScriptButtonAdapter( SqlPanel adaptee )
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e )
	{
		adaptee.scriptButton_actionPerformed( e );
	}
}
