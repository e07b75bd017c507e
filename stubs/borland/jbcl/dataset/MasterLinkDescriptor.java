// Stand-in for DataExpress's MasterLinkDescriptor: ties a detail query's parameters to columns of a master data set.
package borland.jbcl.dataset;

public class MasterLinkDescriptor {
  private DataSet master;
  private String[] columns;
  private boolean fetchAsNeeded;

  public MasterLinkDescriptor(DataSet master, String[] columns, boolean fetchAsNeeded) {
    this.master = master;
    this.columns = columns;
    this.fetchAsNeeded = fetchAsNeeded;
  }

  public DataSet getMasterDataSet() { return master; }
  public String[] getMasterLinkColumns() { return columns; }
  public boolean isFetchAsNeeded() { return fetchAsNeeded; }
}
