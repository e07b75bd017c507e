package COM.dradevo._119;

public class ValueInspectable extends LeafObjectInspectable implements InspectNode {

  /**
   * A Character shows in single quotes, as 'x'; every other value shows through its toString.
   */
  public String getStringValue() {
    // char's need to be surrounded by ' '
    if (object instanceof Character)
      return '\'' + object.toString() + '\'';

    else
      return object.toString();
  }

  public boolean hasChildren() {
    return false; // don't need to call getChildren()
  }

  public ValueInspectable(Object object) {
    this.object = object;
  }

}
