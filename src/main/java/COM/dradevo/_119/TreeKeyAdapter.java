package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards tree key presses to the adaptee's tree control handler.
 */
class TreeKeyAdapter extends KeyAdapter
{
	DirectoryDialog adaptee;

	TreeKeyAdapter( DirectoryDialog adaptee )
	{
		this.adaptee = adaptee;
	}

	public void keyPressed( KeyEvent e )
	{
		adaptee.treeControl1_keyPressed( e );
	}
}
