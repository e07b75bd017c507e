/*
 * Publication entry for one column; its name and delimited name come from the wrapped Column, so
 * setColumn must be called before either.
 */
package COM.dradevo._119;

public class PubColumn extends PublicationItem {
  Column column;

  public PubColumn() {
    super();
  }

  public Column getColumn() {
    return column;
  }

  public void setColumn(Column column) {
    this.column = column;
  }

  public String getName() {
    return column.getName();
  }

  public String getDelimitedName(DatabaseSession v) {
    return column.getDelimitedName(v);
  }
}
