package borland.sql.dataset;

import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.Provider;
import borland.jbcl.dataset.ProviderHelp;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.util.Variant;

import java.sql.SQLException;

public class QueryDataSet extends StorageDataSet {

  private QueryDescriptor queryDescriptor;
  private boolean accumulateResults;
  private transient String queryString;

  private transient QueryProvider internalProvider;
  private transient QueryProvider queryProvider;

  private static final long serialVersionUID = 1L;

  public final void setQuery(QueryDescriptor query) throws DataSetException {
    ProviderHelp.failIfOpen(this);
    queryDescriptor = query;
    ProviderHelp.setProviderPropertyChanged(this, true);
    applyQuery();
  }

  public final QueryDescriptor getQuery() {
    return queryDescriptor;
  }

  /**
   * Gets the query string from the current query provider.
   * @return The query string, or null if there is no provider.
   */
  public final String getQueryString(StorageDataSet ds) {
    return (queryProvider != null) ? queryProvider.getQueryString(this) : null;
  }

  /**
   * Gets the original query string given in the query descriptor.
   * @return The query string given in the query descriptor.
   */
  public final String getOriginalQueryString() {
    return (queryDescriptor != null) ? queryDescriptor.getQueryString() : null;
  }

  /**
   * The database this query is using, taken from the query descriptor.
   * @return The current database.
   */
  public final Database getDatabase() {
    return (queryDescriptor != null) ? queryDescriptor.getDatabase() : null;
  }

  public ReadWriteRow getParameterRow() {
    return (queryDescriptor != null) ? queryDescriptor.getParameterRow() : null;
  }

  /**
   * @return Returns whether the query accumulates results.
   */
  public final boolean isAccumulateResults() {
    return accumulateResults;
  }

  /**
   * Sets whether the query accumulates results and passes the setting on to the query provider.
   * @param accumulate Whether to accumulate results.
   */
  public final void setAccumulateResults(boolean accumulate) {
    accumulateResults = accumulate;
    ProviderHelp.setProviderPropertyChanged(this, true);
    if (queryProvider != null)
      queryProvider.setAccumulateResults(accumulate);
  }

  public final void executeQuery() throws DataSetException {
    this.refresh();

  }

  public void refresh() throws DataSetException {
    if (super.getProvider() == null)
      DataSetException.badQueryProperties();

    super.refresh();
  }

  public boolean saveChangesSupported() {
    return true;
  }

  public boolean refreshSupported() {
    return true;
  }

  /**
   * Saves changes to the database.
   */
  public void saveChanges(DataSet data) throws DataSetException {
    if (getResolver() == null) {
      Database d = getDatabase();
      if ((d != null) && isOpen()) {
        closeProvider(false);
        d.saveChanges(data);
      }
    }
    else
      super.saveChanges(data);
  }

  String buildQueryString() throws DataSetException {
    String selectColumns = "";
    String tables = "";
    String where = "";
    Column col;
    Variant v = new Variant();
    int colsize = this.getColumnCount();
    StringBuffer buff = null;
    for (int i = 0; i < colsize; i++) {
      col = this.getColumn(i);
      if (selectColumns.length() > 0)
        selectColumns += ", ";
      selectColumns += col.getColumnName();
      if ((", " + tables + ", ").indexOf(", " + col.getTableName() + ", ") < 0) { // table not yet listed
        if (tables.length() > 0)
          tables += ", ";
        tables += col.getTableName();
      }
      if (col.isRowId()) {
        if (where.length() > 0)
          where += " AND ";
        where += col.getColumnName() + " = ";
        this.getVariant(i, v);
        if (v.isNull())
          where += "NULL";
        else
          where += v.toString();
      }
    }

    String query = "SELECT " + selectColumns + " FROM " + tables + " WHERE " + where;
    return query;
  }

  public void refetchRow(ReadWriteRow row) throws DataSetException {
    if (!isOpen())
      DataSetException.dataSetNotOpen();

    try {
      RowIdSelect refetch = new RowIdSelect(getDatabase(), 0, ProviderFactory.createProvider(this));
      refetch.setParameters(this, row);
      refetch.executeQuery(row);
    }
    catch (SQLException se) {
      DataSetException.throwException(66, se);
    }
  }

//
//QueryProvider overrides.  Some of these are already in
//DataSet, but this way we can add some addition logic/semantics - such as
//when the user sets a provider, make sure it's a QueryProvider
//
  public Provider getProvider() {
    return (internalProvider != null) ? null : queryProvider;
  }

  public void setProvider(Provider provider) throws DataSetException {
    if (provider != null && !(provider instanceof QueryProvider))
      DataSetException.needQueryProvider();

    super.setProvider(provider);

    if (provider == null) {
      // wipe out it.
      internalProvider = null;
      queryProvider = null;
      applyQuery();
    }
    else {
      internalProvider = null;
      queryProvider = (QueryProvider) provider;
      queryDescriptor = queryProvider.getQuery();
      accumulateResults = queryProvider.isAccumulateResults();
    }
  }
  private void applyQuery() throws DataSetException {
    // get internal and set it
    if (internalProvider == null && queryProvider == null) {
      internalProvider = new QueryProvider();
      queryProvider = internalProvider;
      super.setProvider(internalProvider);
    }
    queryProvider.setQuery(queryDescriptor);
    queryProvider.setAccumulateResults(accumulateResults);
  }

}
