// Stand-in for DataExpress's DataSetException: a data-set failure with an error code and, where another
// exception caused it, an exception chain holding that cause. The static methods each throw one kind.
package borland.jbcl.dataset;

import borland.jbcl.util.ExceptionChain;

/**
 * Every static method throws rather than returns. SQLException (code 1, through throwException),
 * IOException (2) and resolveFailed (14) copy the cause's message and put the cause in a new
 * chain. The others pass fail a fixed code from 3 to 22, or NO_ROW_ID, with a set message. The
 * one-argument constructor gives code 0, and getExceptionChain is null when no cause was given.
 */
public class DataSetException extends Exception {
  /** "No unique row identifier defined for this table" (ErrorDialog words it itself). */
  public static final int NO_ROW_ID = 37;
  private int errorCode;
  private ExceptionChain chain;

  public DataSetException(String message) { this(0, message); }
  public DataSetException(int errorCode, String message) { super(message); this.errorCode = errorCode; }
  public DataSetException(int errorCode, String message, Exception cause) {
    this(errorCode, message);
    if (cause != null) (chain = new ExceptionChain()).append(cause);
  }

  public int getErrorCode() { return errorCode; }
  public ExceptionChain getExceptionChain() { return chain; }

  private static void fail(int code, String message) throws DataSetException { throw new DataSetException(code, message); }

  public static void throwException(int code, java.sql.SQLException e) throws DataSetException {
    throw new DataSetException(code, e.getMessage(), e);
  }
  public static void SQLException(java.sql.SQLException e) throws DataSetException { throwException(1, e); }
  public static void IOException(java.io.IOException e) throws DataSetException { throw new DataSetException(2, e.getMessage(), e); }
  public static void badQueryProperties() throws DataSetException { fail(3, "The query properties are not set."); }
  public static void needQueryProvider() throws DataSetException { fail(4, "The provider must be a QueryProvider."); }
  public static void dataSetNotOpen() throws DataSetException { fail(5, "The data set is not open."); }
  public static void dataSetHasNoTable() throws DataSetException { fail(6, "The data set names no table to save to."); }
  public static void noUpdatableColumns() throws DataSetException { fail(7, "The row has no columns that can be saved."); }
  public static void noRowsAffected(String detail) throws DataSetException { fail(8, "No row was affected: " + detail); }
  public static void multipleRowsAffected(String sql) throws DataSetException { fail(9, "More than one row was affected: " + sql); }
  public static void insufficientRowId() throws DataSetException { fail(10, "The row identifiers match more than one row."); }
  public static void nonExistentRowId() throws DataSetException { fail(11, "The row no longer exists."); }
  public static void noDatabaseOnResolver() throws DataSetException { fail(12, "The resolver has no database."); }
  public static void notDatabaseResolver() throws DataSetException { fail(13, "The data set's resolver is not an SQL resolver."); }
  public static void resolveFailed(DataSetException e) throws DataSetException { throw new DataSetException(14, e.getMessage(), e); }
  public static void notSelectQuery() throws DataSetException { fail(15, "The query is not a SELECT statement."); }
  public static void unexpectedEndOfQuery() throws DataSetException { fail(16, "The query ends unexpectedly."); }
  public static void mismatchedParameterFormat() throws DataSetException { fail(17, "Named and unnamed parameters are mixed."); }
  public static void parameterCountMismatch() throws DataSetException { fail(18, "The query has more parameters than values."); }
  public static void unknownParamName(String name) throws DataSetException { fail(19, "Unknown parameter: " + name); }
  public static void unknownColumnName(String name) throws DataSetException { fail(20, "Unknown column: " + name); }
  public static void unrecognizedDataType() throws DataSetException { fail(21, "Unrecognized data type."); }
  public static void onePassInputStream(Column c) throws DataSetException { fail(22, "The stream of " + c.getColumnName() + " was already read."); }
  public static void noRowIdentifier() throws DataSetException { fail(NO_ROW_ID, "No unique row identifier defined for this table."); }
}
