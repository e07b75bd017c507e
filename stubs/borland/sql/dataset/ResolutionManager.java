// Stand-in for DataExpress's ResolutionManager: saves a data set's changes through the registered resolver
// source, between the registered transaction support's start and commit (rollback on failure).
package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ProviderHelp;
import borland.jbcl.dataset.Resolver;
import borland.jbcl.dataset.StorageDataSet;

public class ResolutionManager {
  private DefaultResolver resolvers;
  private TransactionSupport transactions;

  public void registerResolver(DefaultResolver r) { resolvers = r; }
  public void registerTransactionSupport(TransactionSupport t) { transactions = t; }

  public void saveChanges(DataSet dataSet) throws DataSetException {
    StorageDataSet storage = ProviderHelp.getResolverDataSet(dataSet);
    Resolver resolver = resolvers.getResolver(dataSet);
    ProviderHelp.startResolution(storage, true);
    try {
      transactions.start();
      try {
        storage.resolveChanges(resolver);
      } catch (DataSetException e) {
        transactions.rollback();
        throw e;
      }
      transactions.commit();
      ProviderHelp.markPendingStatus(storage, true);
    } finally {
      resolver.closeStatements(storage);
      ProviderHelp.endResolution(storage);
    }
  }
}
