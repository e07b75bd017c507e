// Stand-in for DataExpress's DataSetView: a data set showing another's rows; resolverDataSet, when set, is the
// storage its changes are saved through.
package borland.jbcl.dataset;

public abstract class DataSetView extends DataSet {
  StorageDataSet resolverDataSet;
}
