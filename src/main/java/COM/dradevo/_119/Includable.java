/*
 * Contract for objects holding an included flag that callers read and set.
 */
package COM.dradevo._119;

public interface Includable {
  public boolean getIncluded();
  public void setIncluded(boolean value);
}
