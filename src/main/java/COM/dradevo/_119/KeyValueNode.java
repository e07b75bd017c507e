/*
 * Wraps one key and value pair as an inspectable tree node whose two children are built from the
 * key and value objects.
 */
package COM.dradevo._119;

import java.util.Vector;

public class KeyValueNode extends AbstractInspectable implements InspectNode
{
	Object key;
	Object value;

	public String getString()
	{
		return getName()+getStringValue();
	}

	public String getStringValue() { return ""; }

	public Vector getChildren()
	{
		// Rebuilds the children on every call, so the nodes reflect the current key and value.
		children=new Vector();
                InspectNode child1=InspectNodeFactory.createFromObject(key);
		child1.setName("key");
		children.addElement(child1);
                InspectNode child2=InspectNodeFactory.createFromObject(value);
		child2.setName("value");
		children.addElement(child2);
		return children;
	}

	public KeyValueNode(Object k, Object v)
	{
		key=k;
		value=v;
	}
}
