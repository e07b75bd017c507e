/*
 * Builds inspector nodes for an object and its fields by reflection. createFromObject picks a node
 * class by the value's runtime type. createFromField picks one by the field's access modifier and
 * reads the value only of public fields. createInspectables turns a field array into a vector of
 * named nodes. getAllDeclaredFields gathers the fields of a class and every superclass, superclass
 * fields first.
 */
package COM.dradevo._119;

import COM.cloudscape.types.Inspectable;

import com.inprise.jbcl.control.GridControl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class InspectNodeFactory {
  /**
   * Static fields are skipped, so the result can be shorter than fields. Each remaining field
   * yields one node, in array order. An empty array gives an empty vector.
   */
  public static Vector createInspectables(Object object,Field[] fields)
  {
    Vector children = new Vector();
    InspectNode inspectNode = null;
    for (int i = 0; i < fields.length; i++)
    {
      Field field = fields[i];
      if (!Modifier.isStatic(field.getModifiers()))
        children.addElement(createFromField(object,field));
    }
    return children;
  }
  public static InspectNode createCustom(String name)
  {
    return new CustomNode(name);
  }
  public static InspectNode create(Object object,Method method)
  {
    return new MethodInspectable(object,method);
  }
  public static InspectNode createFromField(Object object,Field field)
  {
    InspectNode inspectNode = null;
    // Private, protected and package-level fields are shown by access level only; their values are
    // not read here.
    if (Modifier.isPrivate(field.getModifiers()))
      inspectNode = new PrivateModifierNode();
    else if (Modifier.isProtected(field.getModifiers()))
      inspectNode = new ProtectedValue();
    else if (Modifier.isPublic(field.getModifiers()))
    {
      try
      {
        Object fieldObject = field.get(object);
        // get() returns primitives boxed, so the declared type, not the value, selects ValueInspectable.
        if (field.getType().isPrimitive())
          inspectNode = new ValueInspectable(fieldObject);
        else
          inspectNode = InspectNodeFactory.createFromObject(fieldObject);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        // A failed read is printed, and the exception object itself becomes the node shown in
        // place of the value.
        inspectNode = InspectNodeFactory.createFromObject(ex);
      }
    }
    else
      inspectNode = new PackageModifierNode();
    // Every branch leaves a node, and the node is named after the field.
    inspectNode.setName(field.getName());
    return inspectNode;
  }
  public static InspectNode createFromObject(Object object)
  {
    // The one-argument form turns the Inspectable check on.
    return InspectNodeFactory.createFromObject(object,true);
  }
  public static InspectNode createFromObject(Object object,boolean checkInspectable)
  {
    // Order matters: null first, then arrays, then specific types. Boolean, the numeric wrappers
    // and Date all share BoxedValueInspectable, while Character gets ObjectValueItem. Inspectable is tested last and only
    // when checkInspectable is true. Otherwise such objects fall to the generic ObjectInspectable.
    if (object == null)
      return new NullNode();
    else if (object.getClass().isArray())
      return new ArrayInspector(object);
    else if (object instanceof GridControl)
      return new SelectedObjects(object);
    else if (object instanceof String)
      return new StringNode(object);
    else if (object instanceof Vector)
      return new VectorNode(object);
    else if (object instanceof Hashtable)
      return new HashtableNode(object);
    else if (object instanceof Integer)
      return new BoxedValueInspectable(object);
    else if (object instanceof Boolean)
      return new BoxedValueInspectable(object);
    else if (object instanceof Byte)
      return new BoxedValueInspectable(object);
    else if (object instanceof Character)
      return new ObjectValueItem(object);
    else if (object instanceof Short)
      return new BoxedValueInspectable(object);
    else if (object instanceof Long)
      return new BoxedValueInspectable(object);
    else if (object instanceof Float)
      return new BoxedValueInspectable(object);
    else if (object instanceof Double)
      return new BoxedValueInspectable(object);
    else if (object instanceof Date)
      return new BoxedValueInspectable(object);
    else if (checkInspectable && (object instanceof Inspectable))
      return new InspectableNode(object);
    else
      return new ObjectInspectable(object);
  }

  /**
   * Walks from the runtime class up through each superclass until getSuperclass returns null. It
   * collects the declared fields of every ancestor, private and static ones included. instance
   * must not be null.
   */
  public static Field[] getAllDeclaredFields(Object instance)
  {
    Stack stack = new Stack();
    Field[] fields = new Field[0];
    Class cls = instance.getClass();
    while (cls != null)
    {
      fields = cls.getDeclaredFields();
      // Each class's fields are pushed in reverse, so the later reversal restores their
      // getDeclaredFields order.
      for (int i = fields.length - 1; i > -1; i--)
        stack.push(fields[i]);
      cls = cls.getSuperclass();
    }
    int size = stack.size();
    Field[] newFields = new Field[size];
    stack.copyInto(newFields);
    fields = new Field[size];
    // The reversal puts the topmost superclass first. Example: class C declares c1 and c2 and
    // extends B, which declares b1. The stack holds c2, c1, b1, and the result is b1, c1, c2.
    for (int i = newFields.length - 1; i > -1; i--)
      fields[size - i - 1] = newFields[i];
    return fields;
  }
}
