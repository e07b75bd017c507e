/*
 * Inspector node for a wrapped value: its label is the inherited label followed by " = " and the
 * value's toString, and it never has children.
 */
package COM.dradevo._119;

import java.util.Vector;

public class BoxedValueInspectable extends ObjectInspectable implements InspectNode {
  public String getStringValue() {
    String s = super.getStringValue();
    return s + " = " + object.toString();
  }

  public Vector getChildren() {
    return new Vector();
  }

  public BoxedValueInspectable(Object object) {
    this.object = object;
  }
}
