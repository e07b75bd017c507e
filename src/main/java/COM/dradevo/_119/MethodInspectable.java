/*
 * Wraps a reflected Method together with the object it is called on, so an inspector tree can show
 * and invoke it. getString renders the method as name(Type, Type) using short class names. execute
 * invokes it with no arguments when canExecute allows, and unwraps InvocationTargetException so
 * the caller sees the invoked method's own exception.
 */
package COM.dradevo._119;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInspectable extends AbstractInspectable implements InspectNode {

  Object object;
  Method method;

  public String getStringValue() {
    // just the name
    return method.getName();
  }

  /**
   * Overrides the name-plus-separator form from AbstractInspectable, so the row shows a signature
   * instead.
   */
  public String getString() {
    // name(paramTypes...)
    StringBuffer buf = new StringBuffer();

    // the name
    buf.append(method.getName());
    buf.append("(");

    // the parameters
    Class[] parameters = method.getParameterTypes();
    if (parameters.length != 0) {
      for (int i=0; i<parameters.length; i++) {
        buf.append( getShortClassName(parameters[i]) );
        // The separator goes only between entries: the parameters (int, String) give "int,
        // String".
        if (i+1 != parameters.length) // not last one
          buf.append(", ");
      }
    }

    buf.append(")");
    return buf.toString();
  }

  public String toString() {
    return getString();
  }

  public boolean canExecute() {
    // only methods without parameters can be executed
    if (method.getParameterTypes().length != 0)
      return false;

    return true;
  }

  public Object execute() throws Exception {

    Object value = null;

    try {
      if (canExecute())
        value = method.invoke(object, null); // no parameters invoke

      return value; // returns null if not canExecute

    }
    catch (InvocationTargetException e) {
      // rethrow the exception thrown by the invoked method itself
      Throwable target = e.getTargetException();
      if (target instanceof Error)
        throw (Error) target;
      throw (Exception) target;
    }

  }

  /**
   * Example: String[][] recurses twice and gives String[][]; java.util.Vector gives Vector; a name
   * with no dot is kept whole.
   */
  public static String getShortClassName(Class p) {
    if (p.isArray())
      return getShortClassName(p.getComponentType()) + "[]";
    String full = p.getName();
    String shortName = full;
    int pos = full.lastIndexOf('.');
    if (pos != -1) {
      shortName = full.substring(pos+1, full.length());
    }
    return shortName;
  }

  public MethodInspectable(Object object, Method method) {
    this.object = object;
    this.method = method;
  }

}
