/*
 * Sends each mouse move over the tree to MainPanel's treeControl1_mouseMoved handler; drags are
 * not forwarded.
 */
package COM.dradevo._119;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TreeMouseMotionAdapter extends MouseMotionAdapter
{
	MainPanel adaptee;
	TreeMouseMotionAdapter(MainPanel adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e)
	{
		adaptee.treeControl1_mouseMoved(e);
	}
}
