package borland.sql.dataset;

import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;

/**
 *  Thrown in response to an error in updating a dataset on the server.
 * <br><b>Details</b><br>
 * Following are the basic kinds of exceptions that are thrown (errorCode):<br>
 * <ul>INSERT_FAILED.................<u>.........</u>The INSERT statement to add the current row to the provider's dataset failed</ul>
 * <ul>DELETE_FAILED.................<u>.........</u>The DELETE statement to remove the current row from the provider's dataset failed</ul>
 * <ul>UPDATE_FAILED.................<u>.........</u>The UPDATE statement to change the current row in the provider's dataset failed</ul>
 */
public class ResolutionException extends DataSetException {

  /**
   * Yields INSERT_FAILED 5121, DELETE_FAILED 5122 and UPDATE_FAILED 5123.
   */
  private static final int BASE_ERROR_CODE = 5120;

  public static final int INSERT_FAILED = BASE_ERROR_CODE + 1;

  public static final int DELETE_FAILED = BASE_ERROR_CODE + 2;

  public static final int UPDATE_FAILED = BASE_ERROR_CODE + 3;

  /** The dataSet that threw the exception.  */
  public transient DataSet dataSet;

  /**
   * Method for throwing resolution exceptions with a default table name.
   * <br>
   * This method is used internally by the resolver.
   * <br>
   * @param  errorCode   An errorCode to put in the ResolutionException thrown.
   * @param  dataSet     The dataSet being updated. dataSet.getTableName()
   *                     is used to get the tableName when tableName is null.
   * @param  tableName   The table name to use when forming the exception text.
   * @param  bundleIndex The index in the resource bundle used for exception text.
   * @param  sqlEx       The underlying exception that triggered the resolution exception.
   * @exception DataSetException  Always.
   */
  static final void throwException(int errorCode, DataSet dataSet, String tableName, int bundleIndex, Exception sqlEx) throws DataSetException {
    // A DataSetException, including a ResolutionException, is rethrown as is. errorCode, tableName
    // and bundleIndex are then ignored.
    if (sqlEx instanceof DataSetException)
      throw (DataSetException)sqlEx;
    // With a null tableName, dataSet must be non-null.
    if (tableName == null)
      tableName = dataSet.getTableName();
    // bundleIndex is a position in ResTable. tableName fills {0}.
    String msg = new String(ResourceMessages.format(bundleIndex, new String[] { tableName}));
    // Never returns normally. Every path throws.
    throw new ResolutionException(errorCode, dataSet, msg, sqlEx);
  }

  /**
   * Throws a DataSetException with Resolution Exception info and CauseException.
   */
  static final void throwInsertFailed(DataSet dataSet, String tableName, Exception sqlEx) throws DataSetException {
    // Index 4 is the add-row text in ResTable.
    throwException(INSERT_FAILED, dataSet, tableName, 4, sqlEx);
  }

  /**
   * Throws a DataSetException with Resolution Exception info and CauseException.
   */
  static final void throwDeleteFailed(DataSet dataSet, String tableName, Exception sqlEx) throws DataSetException {
    // Index 3 is the delete-row text in ResTable.
    throwException(DELETE_FAILED, dataSet, tableName, 3, sqlEx);
  }

  /**
   * Throws a DataSetException with Resolution Exception info and CauseException.
   */
  static final void throwUpdateFailed(DataSet dataSet, String tableName, Exception sqlEx) throws DataSetException {
    // Index 2 is the save-change text in ResTable.
    throwException(UPDATE_FAILED, dataSet, tableName, 2, sqlEx);
  }

  /**
   * Constructor for ResolutionExceptions.
   * <br>
   * @param errorCode An error code to identify the exception type.
   * @param dataSet   The dataSet being updated.
   * @param message   An exception message to throw that describe the exception.
   * @param ex        A causeException used to initialize this exception.
   */
  public ResolutionException(int errorCode, DataSet dataSet, String message, Exception ex) {
    super(errorCode, message, ex);
    // The dataSet field is transient, so a deserialized exception has a null dataSet.
    this.dataSet = dataSet;
  }

  /**
   *  Method for accessing the dataSet that triggered the exception.
   * <br>
   * @return      The dataSet that triggered the ResolutionException.
   */
  public DataSet getDataSet() {
    // Null after deserialization, because the field is transient.
    return dataSet;
  } //getDataSet

}
