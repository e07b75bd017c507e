// Stand-in for DataExpress's ResolverMap: QueryResolver's statement resolver (ResolveHelper) per data set.
package borland.sql.dataset;

import borland.jbcl.dataset.StorageDataSet;
import java.util.Enumeration;
import java.util.Hashtable;

class ResolverMap extends Hashtable {
  void close(StorageDataSet dataSet) {
    ResolveHelper r = (ResolveHelper)remove(dataSet);
    if (r != null) r.close();
  }
  void close() {
    for (Enumeration e = elements(); e.hasMoreElements();) ((ResolveHelper)e.nextElement()).close();
    clear();
  }
}
