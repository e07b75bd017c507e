/*
 * Inspector node for a Hashtable whose children are one KeyValueNode per entry, each named by its
 * position.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HashtableNode extends ObjectInspectable implements InspectNode {
	/**
	 * Rebuilds and stores the children list on every call; names run "[0]", "[1]" and so on in the
	 * table's enumeration order, which need not match insertion order.
	 */
	public Vector getChildren() {
		children = new Vector();
		java.util.Hashtable hashtable = (Hashtable) object;
		Enumeration keys = hashtable.keys();
		// Starts at -1 because it is incremented before use, so the first entry is named "[0]".
		int n = -1;
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = hashtable.get(key);
			n++;
			InspectNode node = new KeyValueNode(key, value);
			node.setName("[" + n + "]");
			children.addElement(node);
		}
		return children;
	}

	public HashtableNode(Object object) {
		this.object = object;
	}

}
