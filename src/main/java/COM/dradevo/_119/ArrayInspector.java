/*
 * Presents a Java array for inspection. getStringValue turns the runtime array class name into a
 * readable declaration, and getChildren builds one inspect node per element, named by its index.
 * Primitive elements are wrapped through FieldValue, nested arrays become further ArrayInspector
 * nodes, and object elements go through InspectNodeFactory. Both methods read the inherited object
 * field, which the one-argument constructor sets.
 */
package COM.dradevo._119;

import java.lang.reflect.Array;
import java.util.Vector;

public class ArrayInspector
		extends
		LeafObjectInspectable
		implements
		InspectNode {

	public ArrayInspector(Object object) {
		this.object = object;
	}

	public ArrayInspector() {
	}

	public String getStringValue() {
		StringBuffer sb = new StringBuffer();
		// Add type
		String theClass = object.getClass().getName();
		// i is kept after the loop: it stops at the first character that is not '[', so it equals
		// the number of array dimensions.
		int i;
		char typeChar = '[';
		for(i = 0; i < theClass.length(); i++) {
			typeChar = theClass.charAt(i);
			if(typeChar != '[')
				break;
		}
		switch(typeChar) {
			case 'Z':
				sb.append("boolean ");
				break;
			case 'B':
				sb.append("byte ");
				break;
			case 'C':
				sb.append("char ");
				break;
			case 'S':
				sb.append("short ");
				break;
			case 'I':
				sb.append("int ");
				break;
			case 'J':
				sb.append("long ");
				break;
			case 'F':
				sb.append("float ");
				break;
			case 'D':
				sb.append("double ");
				break;
			case 'L':
				// remove the [[L and get the real type
				// Also remove the trailing ';'
				String name = theClass.substring(i + 1, theClass.length() - 1);
				sb.append(name + " ");
				break;
		}

		for(int j = 0; j < i; j++) {
			sb.append("[ ]");
		}

		return sb.toString();
	}

	public java.util.Vector getChildren() {
		// A fresh Vector replaces children on every call, so the nodes are rebuilt each time; an
		// empty array yields an empty Vector.
		children = new Vector();
		String theClass = object.getClass().getName();
		// Only the character after the first '[' is checked, so for a multi-dimensional array it
		// is '[' and each element becomes a nested ArrayInspector.
		char typeChar = theClass.charAt(1);
		for(int i = 0; i < Array.getLength(object); i++) {
			Object childObject = null;
			InspectNode child = null;

			switch(typeChar) {
				case 'Z':
					boolean boolValue = Array.getBoolean(object, i);
					child = new FieldValue(boolValue).getInspectable();
					break;
				case 'B':
					byte bValue = Array.getByte(object, i);
					child = new FieldValue(bValue).getInspectable();
					break;
				case 'C':
					char cValue = Array.getChar(object, i);
					child = new FieldValue(cValue).getInspectable();
					break;
				case 'S':
					short sValue = Array.getShort(object, i);
					child = new FieldValue(sValue).getInspectable();
					break;
				case 'I':
					int iValue = Array.getInt(object, i);
					child = new FieldValue(iValue).getInspectable();
					break;
				case 'F':
					float fValue = Array.getFloat(object, i);
					child = new FieldValue(fValue).getInspectable();
					break;
				case 'J':
					long lValue = Array.getLong(object, i);
					child = new FieldValue(lValue).getInspectable();
					break;
				case 'D':
					double dValue = Array.getDouble(object, i);
					child = new FieldValue(dValue).getInspectable();
					break;
				case '[':
					childObject = Array.get(object, i);
					child = new ArrayInspector(childObject);
					break;
				default:
					childObject = Array.get(object, i);
					FieldValue childField = new FieldValue(childObject);
					child = InspectNodeFactory.createFromField(childField, childField.getField());
					break;
			}
			child.setName("[" + i + "]");
			children.addElement(child);
		}
		return children;
	}
}
