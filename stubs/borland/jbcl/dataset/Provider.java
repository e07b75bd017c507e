// Stand-in for DataExpress's Provider: fills a StorageDataSet with its columns and rows.
package borland.jbcl.dataset;

public abstract class Provider {
  /** toOpen is true when the data set is being opened, false for an explicit refresh. */
  public abstract void provideData(StorageDataSet dataSet, boolean toOpen) throws DataSetException;
  /** Releases what the provider holds open. */
  public void close() throws DataSetException {}
}
