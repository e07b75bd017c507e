// Stand-in for DataExpress's ProviderFactory: makes the Coercer that the resolver and refetch statements pass
// a data set's values through. It substitutes nothing, so the values pass unchanged.
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.util.Variant;

public class ProviderFactory {
  public static Coercer createProvider(StorageDataSet dataSet) {
    int n = dataSet.getColumnCount();
    return new Coercer(dataSet, new Variant[n], 0, n);
  }
}
