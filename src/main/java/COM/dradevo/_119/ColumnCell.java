package COM.dradevo._119;

import java.util.Vector;

/**
 * A cell of the columns grid that is chosen from a list: the value shown, its choices and
 * whether other text may be typed. ColumnRenderer draws and edits it.
 */
public class ColumnCell {
  String value;
  Vector choices;
  boolean editable;

  public ColumnCell(String value, Vector choices, boolean editable) {
    this.value = value;
    this.choices = choices;
    this.editable = editable;
  }

  public String toString() {
    return value == null ? "" : value;
  }
}
