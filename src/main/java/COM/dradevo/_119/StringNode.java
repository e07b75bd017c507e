/*
 * Inspector node for a String value, shown in quotes and never expanded.
 */
package COM.dradevo._119;

import java.util.Vector;

public class StringNode extends ObjectInspectable implements InspectNode {
  public String getStringValue()
  {
    // Example: the string abc displays as "abc".
    return new StringBuffer("\"")
                 .append((String)object)
                 .append('"')
                 .toString();
  }
  public Vector getChildren()
  {
    // A fresh empty vector, so a string has no child rows.
    return new Vector();
  }
  public StringNode(Object object)
  {
    this.object = object;
  }
}
