// Stand-in for DataExpress's Database: holds the JDBC connection the data sets run on. Metadata answers come
// from the program's RuntimeMetaData cache; SQL failures are rethrown as DataSetExceptions.
package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Database {
  private Connection connection;
  private RuntimeMetaData runtimeMetaData;

  public Connection getJdbcConnection() { return connection; }
  public void setJdbcConnection(Connection c) {
    if (runtimeMetaData != null) runtimeMetaData.connectionClosed();
    connection = c;
  }

  RuntimeMetaData getRuntimeMetaData() { return runtimeMetaData; }
  void setRuntimeMetaData(RuntimeMetaData md) { runtimeMetaData = md; }
  private RuntimeMetaData md() { return RuntimeMetaData.getRuntimeMetaData(this); }

  public DatabaseMetaData getMetaData() throws DataSetException { return md().getJdbcMetaData(); }
  public char getIdentifierQuoteChar() { return md().getIdentifierQuoteChar(); }
  public int getSQLDialect() { return md().getIntValue(RuntimeMetaData.INT_SQLDIALECT); }
  public int getMaxStatements() { return md().getIntValue(RuntimeMetaData.INT_STATEMENT_LIMIT_ALT); }
  public boolean storesLowerCaseIdentifiers() { return md().getBooleanValue(RuntimeMetaData.PROP_STORES_LOWER_CASE_ALT); }
  public boolean storesLowerCaseQuotedIdentifiers() { return md().getBooleanValue(RuntimeMetaData.PROP_STORES_LOWER_QUOTED); }
  /** Unquoted names keep their case when the database stores them neither upper- nor lower-cased. */
  public boolean isUseCaseSensitiveId() { return md().getBooleanValue(RuntimeMetaData.PROP_NOT_DB_QUOTING); }
  public boolean isUseCaseSensitiveQuotedId() { return md().getBooleanValue(RuntimeMetaData.PROP_NOT_UPPER_QUOTED); }
  // Connection options left at their defaults: statements may be kept for reuse, table names are quoted.
  public boolean isUseStatementCaching() { return true; }
  public boolean isUseTableName() { return false; }

  public PreparedStatement createPreparedStatement(String sql) throws DataSetException {
    try { return connection.prepareStatement(sql); } catch (SQLException e) { DataSetException.SQLException(e); return null; }
  }
  public boolean getAutoCommit() throws DataSetException {
    try { return connection.getAutoCommit(); } catch (SQLException e) { DataSetException.SQLException(e); return false; }
  }
  public void setAutoCommit(boolean b) throws DataSetException {
    try { connection.setAutoCommit(b); } catch (SQLException e) { DataSetException.SQLException(e); }
  }
  public void commit() throws DataSetException {
    try { connection.commit(); } catch (SQLException e) { DataSetException.SQLException(e); }
  }
  public void rollback() throws DataSetException {
    try { connection.rollback(); } catch (SQLException e) { DataSetException.SQLException(e); }
  }

  /** Saves the data set's changes in one transaction. */
  public void saveChanges(DataSet dataSet) throws DataSetException {
    SQLResolutionManager manager = new SQLResolutionManager();
    manager.setDatabase(this);
    manager.saveChanges(dataSet);
  }
}
