// Stand-in for DataExpress's TransactionSupport: the transaction around a save.
package borland.sql.dataset;

import borland.jbcl.dataset.DataSetException;

public interface TransactionSupport {
  void start() throws DataSetException;
  void commit() throws DataSetException;
  void rollback() throws DataSetException;
}
