/*
 * Inspector node for a null value, displaying the word null.
 */
package COM.dradevo._119;

public class NullNode extends AbstractInspectable implements InspectNode {
  public String getStringValue() {
    return "null";
  }
}
