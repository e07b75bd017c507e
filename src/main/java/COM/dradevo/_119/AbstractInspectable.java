package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base for inspector tree nodes: subclasses supply the value text, and the defaults here describe
 * a node with no children, no methods and no class.
 */
public abstract class AbstractInspectable implements InspectNode {

  String name = "this";
  String separator = " = ";
  Vector children;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSeparator() {
    return separator;
  }

  public void setSeparator(String separator) {
    this.separator = separator;
  }

  public String getString() {
    return getName() + getSeparator() + getStringValue();
  }

  /**
   * Builds the whole child list just to test for emptiness; ValueInspectable overrides this to
   * skip that work.
   */
  public boolean hasChildren() {
    return getChildren().size() > 0;
  }

  public Vector getChildren() {
    return new Vector();
  }

  public Vector getInspectableMethods(Class c) {
    return new Vector();
  }

  public Class getObjectClass() {
    return null;
  }

  public abstract String getStringValue();

  /** Gets all the values in the tree structure for this object
   * For leaf object this will be the same as getStringValue() followed by a \n char
   * For a non-leaf object there will be multiple lines separated by \n char
   */
  public String getAllStringValues() {
    return getAllStringValues(0);
  }

  /**
   * Each level adds five spaces, so a node at depth 2 starts with ten. Every child must be an
   * AbstractInspectable or the cast fails.
   */
  public String getAllStringValues(int level) {
    StringBuffer values = new StringBuffer();

    // indent
    for (int i=0; i<level; i++)
      values.append("     ");

    // add the value
    values.append(getStringValue() + '\n');

    // add the children
    for (Enumeration e = getChildren().elements(); e.hasMoreElements();) {
      AbstractInspectable abstractInspectable = (AbstractInspectable) e.nextElement();
      values.append(abstractInspectable.getAllStringValues(level+1));
    }

    return values.toString();
  }
}
