// Stand-in for the engine's Inspectable: a value the object inspector shows as a text and a
// list of child values.
package COM.cloudscape.types;

import java.util.Vector;

public interface Inspectable {
  String getInspectableString();
  Vector getInspectableChildren();
}
