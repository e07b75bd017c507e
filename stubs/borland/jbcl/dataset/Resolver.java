// Stand-in for DataExpress's Resolver: writes a data set's inserted, updated and deleted rows back to where
// they came from. Each call works on the data set's current row.
package borland.jbcl.dataset;

public abstract class Resolver {
  public abstract void insertRow(DataSet dataSet) throws DataSetException;
  public abstract void updateRow(DataSet dataSet, ReadWriteRow oldValues) throws DataSetException;
  public abstract void deleteRow(DataSet dataSet) throws DataSetException;
  public abstract void closeStatements(StorageDataSet dataSet) throws DataSetException;
  /** Saves all of the data set's changes. */
  public abstract void resolveData(DataSet dataSet) throws DataSetException;
}
