package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards tree key presses to the adaptee's tree control handler.
 */
class TreeKeyAdapter extends KeyAdapter
{
	_1478 adaptee;

	TreeKeyAdapter( _1478 adaptee )
	{
		this.adaptee = adaptee;
	}

	public void keyPressed( KeyEvent e )
	{
		adaptee.treeControl1_keyPressed( e );
	}
}
