// Stand-in for DataExpress's QueryProvider: runs a QueryDataSet's query through JDBC (ParameterBinder) and loads
// its rows, at most the data set's maxRows, into the data set. For a query on one table it names the table and
// marks the columns of its primary key, or else of its first unique index, as row ids.
package borland.sql.dataset;

import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.ColumnVariant;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.Provider;
import borland.jbcl.dataset.ProviderHelp;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.util.Variant;
import java.io.ByteArrayInputStream;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class QueryProvider extends Provider {
  private QueryDescriptor query;
  private boolean accumulateResults;
  private final ParameterBinder binder = new ParameterBinder();

  public QueryDescriptor getQuery() { return query; }
  public void setQuery(QueryDescriptor query) { this.query = query; }
  /** With accumulateResults, a refresh adds the rows it fetches to those already there. */
  public boolean isAccumulateResults() { return accumulateResults; }
  public void setAccumulateResults(boolean b) { accumulateResults = b; }
  public String getQueryString(StorageDataSet dataSet) { return query == null ? null : query.getNormalizedQuery(); }

  public void provideData(StorageDataSet dataSet, boolean toOpen) throws DataSetException {
    if (query == null || toOpen && !query.isExecuteOnOpen()) return;
    try {
      binder.bind(query.getDatabase(), getQueryString(dataSet), null, query.getParameterRow());
      ResultSet rs = binder.executeQuery();
      Column[] cols = RuntimeMetaData.buildColumns(query.getDatabase(), 0x10, rs);
      describeTable(dataSet, cols);
      if (!accumulateResults) dataSet.emptyAllRows();
      load(dataSet, rs, cols);
      binder.closeResultSet(rs);
    } catch (SQLException e) {
      DataSetException.SQLException(e);
    }
  }

  public void close() throws DataSetException {
    try { binder.closeStatement(); } catch (SQLException e) { DataSetException.SQLException(e); }
  }

  /** A data set holding all the rows of rs. */
  StorageDataSet resultSetToDataSet(ResultSet rs) throws DataSetException, SQLException {
    StorageDataSet ds = new StorageDataSet();
    load(ds, rs, RuntimeMetaData.buildColumns(query.getDatabase(), 0, rs));
    return ds;
  }

  private void load(StorageDataSet ds, ResultSet rs, Column[] cols) throws DataSetException, SQLException {
    int[] at = ProviderHelp.initData(ds, cols, true, true);
    for (int n = 0, max = ds.getMaxRows(); (max < 1 || n < max) && rs.next(); n++) {
      Variant[] row = new Variant[ds.getColumnCount()];
      for (int i = 0; i < cols.length; i++) {
        int type = cols[i].getDataType();
        byte[] b;
        Object o = type == Variant.STRING ? rs.getString(i + 1)
            : type != Variant.INPUTSTREAM ? rs.getObject(i + 1) : (b = rs.getBytes(i + 1)) == null ? null : new ByteArrayInputStream(b);
        (row[at[i]] = new ColumnVariant()).setAsObject(o, o == null ? Variant.UNASSIGNED_NULL : type);
      }
      ds.loadRow(row);
    }
  }

  /** Names the query's table (when there is just one) on the data set and its columns, and marks the row ids. */
  private void describeTable(StorageDataSet ds, Column[] cols) throws DataSetException, SQLException {
    SqlAnalyzer analyzer = new SqlAnalyzer(query.getDatabase(), query.getQueryString());
    Vector tables = analyzer.getTables();
    Vector keys = new Vector();
    if (tables.size() == 1) {
      SqlElement t = (SqlElement)tables.elementAt(0);
      String table = analyzer.normalizeIdentifier(t.getName());
      String schema = t.getPrefixName() != null ? analyzer.normalizeIdentifier(t.getPrefixName()) : analyzer.userName;
      ds.setTableName(table);
      ds.setSchemaName(schema);
      keys = rowIds(query.getDatabase().getMetaData(), schema, table);
      for (int i = 0; i < cols.length; i++) {
        cols[i].setTableName(table);
        cols[i].setSchemaName(schema);
        cols[i].setRowId(keys.contains(cols[i].getColumnName()));
      }
    }
    ProviderHelp.setMetaDataMissing(ds, keys.isEmpty());
  }

  private static Vector rowIds(DatabaseMetaData md, String schema, String table) throws SQLException {
    Vector keys = new Vector();
    ResultSet rs = md.getPrimaryKeys(null, schema, table);
    while (rs.next()) keys.addElement(rs.getString("COLUMN_NAME"));
    rs.close();
    if (keys.isEmpty()) {
      rs = md.getIndexInfo(null, schema, table, true, false);
      String index = null;
      while (rs.next())
        if (rs.getString("COLUMN_NAME") != null && (index == null || index.equals(rs.getString("INDEX_NAME")))) {
          index = rs.getString("INDEX_NAME");
          keys.addElement(rs.getString("COLUMN_NAME"));
        }
      rs.close();
    }
    return keys;
  }
}
