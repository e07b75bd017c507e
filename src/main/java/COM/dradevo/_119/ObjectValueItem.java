/*
 * Inspector leaf with no children whose text is the inherited value followed by the object in
 * quotes; for value name and object abc it reads name = 'abc'.
 */
package COM.dradevo._119;

import java.util.Vector;

public class ObjectValueItem extends LeafObjectInspectable implements InspectNode {

  public String getStringValue() {
    String value = super.getStringValue();
    return value + " = " + '\'' + this.object.toString() + '\'';
  }

  public Vector getChildren () {
    return new Vector ();
  }

  public ObjectValueItem (Object object) {
    this.object = object;
  }
}
