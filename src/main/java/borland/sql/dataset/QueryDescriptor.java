package borland.sql.dataset;

import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.util.FastStringBuffer;

import java.io.Serializable;

/**
 * A container class that stores the database, queryString, and parameter row
 * necessary to execute a query.
 */
public class QueryDescriptor implements Serializable {

  private Database database;

  private String queryString, normalizedQuery;

  private ReadWriteRow parameterRow;

  private boolean executeOnOpen;

  private int loadOption;

  private static final long serialVersionUID = 1L;

  public QueryDescriptor(Database database, String queryString) {
    this(database, queryString, true);
  }

  public QueryDescriptor(Database database, String queryString, boolean executeOnOpen) {
    this(database, queryString, null, executeOnOpen, LOAD_SYNCHRONOUS);
  }

  public QueryDescriptor(Database database, String queryString, ReadWriteRow parameterRow, boolean executeOnOpen) {
    this(database, queryString, parameterRow, executeOnOpen, LOAD_SYNCHRONOUS);
  }

  public QueryDescriptor(Database database, String queryString, ReadWriteRow parameterRow) {
    this(database, queryString, parameterRow, true, LOAD_SYNCHRONOUS);
  }

  public QueryDescriptor(Database database, String queryString, ReadWriteRow parameterRow,
      boolean executeOnOpen, boolean asynchronousExecution) {
    // true maps to LOAD_ASYNCHRONOUS and false to LOAD_SYNCHRONOUS.
    this(database, queryString, parameterRow, executeOnOpen,
        (asynchronousExecution) ? LOAD_ASYNCHRONOUS : LOAD_SYNCHRONOUS);
  }

  public QueryDescriptor(Database database, String queryString, ReadWriteRow parameterRow,
      boolean executeOnOpen, int loadOption) {
    this.database = database;
    this.queryString = queryString;
    // Computed once from the query string. No setter changes queryString, so the two always stay
    // in step.
    normalizedQuery = QueryDescriptor.normalizeQuery(queryString);
    this.parameterRow = parameterRow;
    this.executeOnOpen = executeOnOpen;
    this.loadOption = loadOption;
  }

  public Database getDatabase() {
    return database;
  }

  public String getQueryString() {
    return queryString;
  }

  String getNormalizedQuery() {
    return normalizedQuery;
  }

  void setParameterRow(ReadWriteRow parameterRow) {
    this.parameterRow = parameterRow;
  }

  public ReadWriteRow getParameterRow() {
    return parameterRow;
  }

  /**
   * Returns null for null. Each CR or LF becomes a space, and so does each two-character escape
   * backslash-r or backslash-n. A lone trailing backslash is dropped, and any other backslash is
   * kept. For example, "a\nb" written with a real backslash and n (length 4) becomes "a b" (length
   * 3).
   */
  static String normalizeQuery(String q) {
    if (q == null)
      return null;
    FastStringBuffer qs = new FastStringBuffer(q);
    char c;
    for (int i = 0; i < qs.length(); i++) {
      c = qs.charAt(i);
      if (c == '\r' || c == '\n')
        qs.setCharAt(i, ' ');
      else if (c == '\\') {
        // A trailing backslash is removed. The buffer shrinks, so the loop ends.
        if (qs.length() <= i + 1) { // the '\' is the last character in the
                                    // string
          qs.removeCharsAt(i, 1);
        }
        else if (qs.charAt(i + 1) == 'r' || qs.charAt(i + 1) == 'n') {
          // Two characters become one space, so the length drops by one. Position i now holds the
          // space, and the next pass continues with the character after the escape.
          qs.removeCharsAt(i, 2);
          qs.insert(i, " ");
        }
      }
    }
    return qs.toString();
  }

  /**
   * Sets whether this QueryDescriptor will be used to execute a query when
   * the dataset is opened. Call with a false value to use a QueryDescriptor
   * simply to associate a database and query string with a dataset.
   * @param executeOnOpen
   *          whether the QueryDescriptor should be used to execute a query on
   *          open.
   */
  public void setExecuteOnOpen(boolean executeOnOpen) {
    this.executeOnOpen = executeOnOpen;
  }

  /**
   * Returns whether the QueryDescriptor will be used to execute a query when
   * the dataset is opened.
   * @return whether the QueryDescriptor is used to execute a query on open.
   */
  public boolean isExecuteOnOpen() {
    return executeOnOpen;
  }

  /**
   * Returns whether the output data of the query string will be loaded
   * synchronously or asynchronously.
   */
  public final boolean isAsynchronousExecution() {
    // Any loadOption other than LOAD_ASYNCHRONOUS, including an out-of-range one, counts as
    // synchronous.
    return (loadOption == LOAD_ASYNCHRONOUS);
  }

  /**
   * Sets whether the output data of the query string will be loaded
   * synchronously or asynchronously.
   */
  public final void setAsynchronousExecution(boolean asynchronousExecution) {
    loadOption = (asynchronousExecution) ? LOAD_ASYNCHRONOUS : LOAD_SYNCHRONOUS;
  }

  public final int getLoadOption() {
    return loadOption;
  }

  /**
   * The value is stored unchecked. isAsynchronousExecution only recognises LOAD_ASYNCHRONOUS.
   */
  public final void setLoadOption(int loadOption) {
    this.loadOption = loadOption;
  }

  static final int LOAD_SYNCHRONOUS = 0;

  static final int LOAD_ASYNCHRONOUS = 1;

  public String toString() {
    return "QueryDescriptor: \"" + queryString + "\" using database " + database + " and parameters "
        + parameterRow + ", executeOnOpen = " + executeOnOpen + ", loadOption = " + loadOption;
  }

}
