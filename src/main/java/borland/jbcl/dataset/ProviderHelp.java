/*
 * Exposes StorageDataSet and DataSet operations as static methods that mostly forward to a single
 * call on the given data set and return its result as is; getResolverDataSet alone adds a
 * decision, choosing which storage data set a data set resolves into.
 */
package borland.jbcl.dataset;

public class ProviderHelp {
  public static final void failIfOpen(StorageDataSet ds) throws DataSetException {
    ds.failIfOpen();
  }
  public static final void startResolution(StorageDataSet ds, boolean isDelta) throws DataSetException {
    ds.startResolution(isDelta);
  }
  public static final void endResolution(StorageDataSet ds) {
    ds.endResolution();
  }
  public static final void markPendingStatus(DataSet ds, boolean isDelta) throws DataSetException {
    ds.markPendingStatus(isDelta);
  }

  /**
   * Both overloads hand colList, storeAsVariant and isDataSetOwner to the data set and return the
   * int array it produces.
   */
  public static final int[] initData(StorageDataSet ds, Column[] colList,boolean storeAsVariant,
                              boolean isDataSetOwner, boolean clearAll) throws DataSetException{
    int[] nums = ds.initData(colList, storeAsVariant, isDataSetOwner);
    return nums;
  }
  public static final int[] initData(StorageDataSet ds, Column[] colList, boolean storeAsVariant,
                                     boolean isDataSetOwner) throws DataSetException {
    int[] nums = ds.initData(colList, storeAsVariant, isDataSetOwner);
    return nums;
  }

  public static final boolean isProviderPropertyChanged(StorageDataSet ds){
    return ds.isProviderPropertyChanged();
  }
  public static final void setProviderPropertyChanged(StorageDataSet ds, boolean isMDMissing){
    ds.setProviderPropertyChanged(isMDMissing);
  }
  /**
   * The answer comes from the data set's matrix data rather than from the data set itself.
   */
  public static final boolean isCopyProviderStreams(StorageDataSet ds) {
    return ds.getMatrixData().copyStreams();
  }
  public static final void setMetaDataMissing(StorageDataSet ds, boolean isMDMissing){
    ds.setMetaDataMissing(isMDMissing);
  }
  public static final int getStructureAge(StorageDataSet ds){
    return ds.getStructureAge();
  }
  /**
   * A view with its own resolverDataSet resolves into that; a view without one, like any other
   * DataSet, falls back to getStorageDataSet.
   */
  public static final StorageDataSet getResolverDataSet(DataSet ds){
    if (ds instanceof DataSetView) {
      DataSetView view = (DataSetView)ds;
      if (view.resolverDataSet != null)
        return view.resolverDataSet;
    }
    return ds.getStorageDataSet();
  }
}
