package COM.dradevo._119;

import com.inprise.jbcl.view.TreeAdapter;
import com.inprise.jbcl.view.TreeEvent;

/**
 * Forwards only node expansion to TreeForm; other tree events are ignored.
 */
class TreeExpandAdapter extends TreeAdapter {
	TreeForm adaptee;

	TreeExpandAdapter(TreeForm adaptee) {
		this.adaptee = adaptee;
	}

	public void nodeExpanded(TreeEvent e) {
		adaptee.treeControl1_nodeExpanded(e);
	}
}
