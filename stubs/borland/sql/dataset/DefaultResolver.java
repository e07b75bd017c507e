// Stand-in for DataExpress's DefaultResolver: supplies the resolver that saves a data set.
package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.Resolver;

public interface DefaultResolver {
  Resolver getResolver(DataSet dataSet) throws DataSetException;
}
