/*
 * Placeholder node for a private field; its value is not shown.
 */
package COM.dradevo._119;

public class PrivateModifierNode extends AbstractInspectable implements InspectNode {
  public String getStringValue() {
    return "private";
  }
}
