package COM.dradevo._119;

/**
 * Marks a package-private field; the factory never reads its value.
 */
public class PackageModifierNode extends _1624 implements InspectNode {
  public String getStringValue() {
    return "package";
  }
}
