/*
 * Inspector label node with a fixed name, an empty value and no separator.
 */
package COM.dradevo._119;

public class CustomNode extends AbstractInspectable implements InspectNode {
  public String getStringValue() {
    return "";
  }
  public CustomNode(String text)
  {
    name = text;
    separator = "";
  }
}
