package COM.dradevo._119;

import java.util.Vector;

public class _1515 extends ObjectInspectable implements InspectNode {
  public String getStringValue() {
    String s = super.getStringValue();
    // Appends " = " and the wrapped object's text; a null object throws NullPointerException.
    return s + " = " + object.toString();
  }

  public Vector getChildren() {
    // Always a leaf with no children.
    return new Vector();
  }

  /**
   * Stores the value in the inherited object field.
   */
  public _1515(Object object) {
    this.object = object;
  }
}
