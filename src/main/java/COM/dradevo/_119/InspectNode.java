/*
 * Contract for one row of an inspector tree: a named node with a display value, optional child
 * nodes and a separator.
 */
package COM.dradevo._119;

import java.util.Vector;

public interface InspectNode {
  String getName();
  void setName(String name);
  String getStringValue();
  Vector getChildren();
  String getString();
  boolean hasChildren();
  Vector getInspectableMethods(Class cls);
  void setSeparator(String separator);
  Class getObjectClass();
}
