/*
 * Placeholder node for a package-access field; its value is not shown.
 */
package COM.dradevo._119;

public class PackageModifierNode extends AbstractInspectable implements InspectNode {
  public String getStringValue() {
    return "package";
  }
}
