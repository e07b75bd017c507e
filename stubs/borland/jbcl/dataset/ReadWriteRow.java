// Stand-in for DataExpress's ReadWriteRow: a row whose values can also be set.
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

public class ReadWriteRow extends ReadRow {
  ReadWriteRow() {}
  public ReadWriteRow(Column[] columns, Variant[] values) { super(columns, values); }

  public void setVariant(int i, Variant v) throws DataSetException { values[i].setAsVariant(v); }
}
