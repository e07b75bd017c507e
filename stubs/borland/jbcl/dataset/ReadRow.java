// Stand-in for DataExpress's ReadRow: read access to one row of values, by column index or name.
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

public class ReadRow {
  Column[] columns = new Column[0];
  Variant[] values;

  ReadRow() {}
  ReadRow(Column[] columns, Variant[] values) { this.columns = columns; this.values = values; }

  public int getColumnCount() { return columns.length; }
  public Column getColumn(int i) { return columns[i]; }
  public Column getColumn(String name) throws DataSetException { return columns[indexOf(name)]; }
  public Column hasColumn(String name) {
    for (int i = 0; i < columns.length; i++) if (columns[i].getColumnName().equalsIgnoreCase(name)) return columns[i];
    return null;
  }
  int indexOf(String name) throws DataSetException {
    for (int i = 0; i < columns.length; i++) if (columns[i].getColumnName().equalsIgnoreCase(name)) return i;
    DataSetException.unknownColumnName(name);
    return -1;
  }

  public void getVariant(int i, Variant v) throws DataSetException { v.setAsVariant(values[i]); }
  public void getVariant(String name, Variant v) throws DataSetException { getVariant(indexOf(name), v); }
  public String format(int i) throws DataSetException { return columns[i].getFormatter().format(values[i]); }

  /** The names of the first n columns (all of them when there are fewer). */
  public String[] getColumnNames(int n) {
    String[] names = new String[Math.min(n, columns.length)];
    for (int i = 0; i < names.length; i++) names[i] = columns[i].getColumnName();
    return names;
  }
}
