// Stand-in for DataExpress's DataSet: a row cursor over the rows of a StorageDataSet; the values it reads
// and writes are those of its current row.
package borland.jbcl.dataset;

import borland.jbcl.util.Variant;

public abstract class DataSet extends ReadWriteRow {
  public abstract StorageDataSet getStorageDataSet();
  public abstract String getTableName();
  public abstract String getSchemaName();
  /** With saved true, the pending inserts, edits and deletes count as saved. */
  abstract void markPendingStatus(boolean saved) throws DataSetException;

  /** One empty Variant per column. */
  public Variant[] allocateValues() {
    Variant[] v = new Variant[columns.length];
    for (int i = 0; i < v.length; i++) v[i] = new Variant();
    return v;
  }
}
