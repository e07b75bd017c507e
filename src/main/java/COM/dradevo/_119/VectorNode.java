/*
 * Inspector node for a Vector; its children are the elements, each built through
 * InspectNodeFactory and named by its position.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

public class VectorNode  extends ObjectInspectable implements InspectNode {

  public Vector getChildren()
  {

    // Rebuilt on every call, so the children reflect the vector's current contents; an empty
    // vector gives no children.
    children = new Vector();
    Vector vector = (Vector)object;
    Enumeration enum_ = vector.elements();
    int indexCount = -1;
    String indexString;
    while (enum_.hasMoreElements())
    {
      Object obj = enum_.nextElement();
      // The counter starts at -1 and rises before use, so names run [0], [1] and so on. Nested
      // vectors recurse through the factory.
      indexCount++;
      InspectNode inspectNode = InspectNodeFactory.createFromObject(obj);
      indexString = new StringBuffer("[")
                        .append(indexCount)
                        .append("]")
                        .toString();
      inspectNode.setName(indexString);
      children.addElement(inspectNode);
    }
    return children;
  }
  public VectorNode(Object object)
  {
    this.object = object;
  }
}
