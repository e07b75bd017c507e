/*
 * An ObjectInspectable that offers no inspectable methods (an empty Vector) and a null object
 * class.
 */
package COM.dradevo._119;

import java.util.Vector;

public class LeafObjectInspectable
  extends ObjectInspectable
  implements InspectNode
{

  public Vector getInspectableMethods(Class c) {
    return new Vector();
  }

  public Class getObjectClass() {
    return null;
  }

}
