// Stand-in for DataExpress's ColumnList: columns collected in order, looked up by name.
package borland.jbcl.dataset;

import java.util.Vector;

public class ColumnList {
  private Vector columns = new Vector();

  public void addColumn(Column c) { columns.addElement(c); }
  public Column hasColumn(String name) {
    for (int i = 0; i < columns.size(); i++)
      if (((Column)columns.elementAt(i)).getColumnName().equalsIgnoreCase(name)) return (Column)columns.elementAt(i);
    return null;
  }
  public Column[] getColumnsArray() {
    Column[] a = new Column[columns.size()];
    columns.copyInto(a);
    return a;
  }
}
