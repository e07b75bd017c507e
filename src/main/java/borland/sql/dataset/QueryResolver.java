package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ProviderHelp;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.dataset.UpdateMode;

/**
 * The QueryResolver class saves inserted, updated and deleted rows of a
 * DataSet to a Database. One statement resolver is kept per resolved
 * dataset.
 */
public class QueryResolver extends SQLResolver {

  private int resolverQueryTimeout;

	/**
	 * The starting mode and also the last fallback in setUpdateMode.
	 */
	private int updateMode = 1;

  private Database database;

  private transient ResolverMap resolverMap;

  private transient ResolveHelper statementResolver;

  private static final long serialVersionUID = 1L;

  public QueryResolver() {
    super();
  }

  /**
   * The Database Object that associates the resolver with a database. If the
   * resolver is not used to save data, the database property is not used.
   * @return Database The Database Object.
   */
  public Database getDatabase() {
    return database;
  }

  /**
   * Sets the database to be used for this resolver. If the resolver is not used
   * to save data, this property is not used.
   * @param db
   *          The Database Object.
   */
  public void setDatabase(Database db) {
    // Setting the same database does nothing. A different one closes and drops every cached
    // statement resolver, so later calls build new ones.
    if (database != db) {
      close();
      database = db;
    }
  }

  /**
   * When a DataSet is saved, this value tells how to update the original
   * data. An invalid mode keeps the current mode.
   */
  public void setUpdateMode(int mode) {
    // An invalid mode keeps the current mode. If the current mode is also invalid, 1 is used.
    if (!UpdateMode.isValid(mode))
      mode = updateMode;
    if (!UpdateMode.isValid(mode))
      mode = 1;
    updateMode = mode;
  }

  public int getUpdateMode() {
    return updateMode;
  }

  /**
   * This method is used to save rows added to a DataSet. No user
   * interaction is required.
   * @param ds
   *          The DataSet to insert to.
   */
  public void insertRow(DataSet ds) throws DataSetException {
    getStatementResolver(ds).insertRow(ds);
  }

  /**
   * This method is used to save rows that have been updated by a
   * DataSet. No user interaction is required.
   * @param ds
   *          The DataSet to update.
   * @param key
   *          ReadRow key is a ReadRow containing the data to identify the row.
   */
  public void updateRow(DataSet ds, ReadWriteRow key) throws DataSetException {
    getStatementResolver(ds).updateRow(ds, key);
  }

  /**
   * This method is used to save rows that have been deleted from a
   * DataSet. No user interaction is required.
   * @param ds
   *          The DataSet to update.
   */
  public void deleteRow(DataSet ds) throws DataSetException {
    getStatementResolver(ds).deleteRow(ds);
  }

  /**
   * Closes the statements used to resolve the given dataset.
   */
  public void closeStatements(StorageDataSet ds) throws DataSetException {
    // If no resolver exists yet for ds, one is created here just to be closed.
    getStatementResolver(ds).close();
  }

  /**
   * This method is used to close database objects and free their resources.
   */
  public synchronized void close(StorageDataSet ds) throws DataSetException {
    if (resolverMap != null) {
      resolverMap.close(ds);
    }
    // The cached resolver is closed and cleared only when it belongs to ds. Resolvers for other
    // datasets stay open.
    if (statementResolver != null && statementResolver.getDataSet() == ds) {
      statementResolver.close();
      statementResolver = null;
    }
  }

  private synchronized void close() {
    if (statementResolver != null) {
      statementResolver.close();
      statementResolver = null;
    }
    if (resolverMap != null) {
      resolverMap.close();
    }
    // Dropping the map sends the next call back through the single-resolver path in
    // getStatementResolver.
    resolverMap = null;

  }

  /**
   * Keeps one StatementResolver per resolver dataset. The field holds the most recently used one.
   * Once the map exists, every resolver, including the first, is stored in it, and the field is
   * updated on each lookup.
   */
  private synchronized ResolveHelper getStatementResolver(DataSet dataSet) {
    StorageDataSet dataset = ProviderHelp.getResolverDataSet(dataSet);
    if (statementResolver != null && statementResolver.getDataSet() == dataset)
      return statementResolver;

    // A map is only created once a second dataset is resolved.
    if (resolverMap == null) {
      if (statementResolver == null)
        return statementResolver = new ResolveHelper(this, dataset);
      resolverMap = new ResolverMap();
      // The first resolver moves into the map, so switching back to its dataset finds it again.
      resolverMap.put(statementResolver.getDataSet(), statementResolver);
    }

    statementResolver = (ResolveHelper)resolverMap.get(dataset);
    if (statementResolver == null)
      statementResolver = new ResolveHelper(this, dataset);
    else
      return statementResolver;
    resolverMap.put(dataset, statementResolver);
    return statementResolver;
  }

	public final int getResolverQueryTimeout() throws DataSetException {
		return resolverQueryTimeout;
	}

	public final void setResolverQueryTimeout(int seconds)
      throws DataSetException {
		// Stored without any range check.
		this.resolverQueryTimeout = seconds;

	}
}
