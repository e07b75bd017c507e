/*
 * Passes each tree node expansion event to the tree control handler of the ObjectTreePanel this
 * adapter was built with.
 */
package COM.dradevo._119;

import com.inprise.jbcl.view.TreeAdapter;
import com.inprise.jbcl.view.TreeEvent;

class ObjectTreeExpandAdapter extends TreeAdapter {
	ObjectTreePanel adaptee;

	ObjectTreeExpandAdapter(ObjectTreePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void nodeExpanded(TreeEvent e) {
		adaptee.treeControl1_nodeExpanded(e);
	}
}
