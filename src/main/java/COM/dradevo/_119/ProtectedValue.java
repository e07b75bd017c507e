package COM.dradevo._119;

/**
 * A value marked as protected; its string value is "protected".
 *
 */
public class ProtectedValue extends AbstractInspectable implements InspectNode
{
  /**
   * Always returns this literal, whatever value is stored.
   */
  public String getStringValue()
  {
    return "protected";
  }
}
