package COM.dradevo._119;

/**
 * A value marked as protected; its string value is "protected".
 *
 */
public class ProtectedValue extends _1624 implements _1589
{
  /**
   * Always returns this literal, whatever value is stored.
   */
  public String getStringValue()
  {
    return "protected";
  }
}
