package COM.dradevo._119;

import COM.cloudscape.types.Inspectable;

import java.util.Enumeration;
import java.util.Vector;

/**
 * InspectableNode
 */
public class InspectableNode extends ObjectInspectable implements InspectNode {
	/**
	 * Constructor
	 * 
	 * @param object the wrapped object
	 */
	public InspectableNode(Object object) {
		this.object = object;
	}
	
	/**
	 * Get the actual object
	 * 
	 * @return Inspectable.  the actual object
	 */
	public Inspectable getInternalObject() {
		// Throws ClassCastException if the wrapped object is not Inspectable.
		return (Inspectable)object;
	}
	
	/**
	 * Get the String representation
	 * 
	 * @return String.  the String representation
	 */
	public String getStringValue() {
		return getInternalObject().getInspectableString();
	}
	
	/**
	 * Get the children objects
	 * 
	 * @return Vector.  the children objects
	 */
	public Vector getChildren() {
		// Each inspectable child is wrapped through InspectNodeFactory and gets an empty name and separator. A
		// fresh vector is built on every call.
		Vector children = new Vector();
		Enumeration elements = getInternalObject().getInspectableChildren().elements();
		while (elements.hasMoreElements()) {
			InspectNode child = InspectNodeFactory.createFromObject(elements.nextElement());
			child.setName("");
			child.setSeparator("");
			children.addElement(child);
		}
		return children;
	}
}
