package COM.dradevo._119;

import com.objectspace.jgl.adapters.VectorArray;
import com.objectspace.jgl.algorithms.Sorting;
import com.objectspace.jgl.predicates.LessString;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Inspector node for any object: its value is the class name and its fields become its children.
 */
public class ObjectInspectable extends AbstractInspectable implements InspectNode {

  Object object;

  public String getStringValue() {
    return object.getClass().getName();
  }

  /**
   * Children are rebuilt on every call and replace the inherited children list each time.
   */
  public Vector getChildren() {
    // get all the fields that will have children
    Field[] fieldArray = InspectNodeFactory.getAllDeclaredFields( object );

    // children is kept on AbstractInspectable
    children = InspectNodeFactory.createInspectables(object, fieldArray);

    return children;
  }

  public ObjectInspectable(Object object) {
    this.object = object;
  }

  public Class getObjectClass() {
    return object.getClass();
  }

  /**
   * Lists only public methods declared directly on c, not inherited ones, each bound to object.
   * They are ordered with LessString.
   */
  public Vector getInspectableMethods(Class c) {

    Vector results = new Vector();
    Method[] dontuse = new Method[0];
    Vector unsorted = new Vector();

    // the methods declared by the class
    Method[] mArray = c.getDeclaredMethods();

    int mod;
    Method method;
    // collect the ones we can use
    for (int i=0; i<mArray.length; i++) {
      method = mArray[i];

      // publicly visible only
      if ( !Modifier.isPublic( mod = method.getModifiers() )) continue;

        unsorted.addElement(
          InspectNodeFactory.create(object, mArray[i])
        );
    }

    // sort the inspectables by their string
    VectorArray varray = new VectorArray(unsorted);
    Sorting.sort(varray, new LessString());

    // copy the sorted inspectables into the result
    for (Enumeration en = varray.elements(); en.hasMoreElements(); )
      results.addElement( en.nextElement() );

    return results;
  }

  public ObjectInspectable() {
  }

}
