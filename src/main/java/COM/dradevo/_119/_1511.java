package COM.dradevo._119;

public class _1511 extends _1261 {
  _1658 column;

  public _1511() {
    super();
  }

  public _1658 getColumn() {
    return column;
  }

  public void setColumn(_1658 column) {
    this.column = column;
  }

  /**
   * Name and delimited name come from the wrapped column, so setColumn must be called first or
   * these throw NullPointerException.
   */
  public String getName() {
    return column.getName();
  }

  public String getDelimitedName(_1573 v) {
    return column.getDelimitedName(v);
  }
}
