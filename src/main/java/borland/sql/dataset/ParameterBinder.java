/*
 * Binds values from dataset rows, and optionally from a master dataset's link columns, to the
 * parameters of an SQL statement, then runs it through a JDBC PreparedStatement. Callers first
 * call bind to record the database, SQL text, rows and master link, then call executeQuery or
 * executeUpdate, each of which calls prepare. On the first prepare after a bind, the SQL is
 * tokenized and each parameter position is mapped to a source row index and column name in
 * paramRows and paramNames. Named parameters also cause the SQL to be rebuilt with positional
 * markers, while later calls reuse the mapping and only rebind values. The statement is shared
 * state that closeResultSet may keep open for reuse.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.MasterLinkDescriptor;
import borland.jbcl.dataset.ReadRow;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.util.Variant;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

class ParameterBinder {

  /**
   * Created lazily by prepare; it is null after bind or closeStatement, so the next prepare
   * creates a fresh one.
   */
  private PreparedStatement statement;

  Database    database;
  String      sql;
  /**
   * SQL actually sent to JDBC: the original text, or the rebuilt text when named parameters were
   * found.
   */
  String      executableSql;
  MasterLinkDescriptor masterLink;
  /**
   * Number of leading non-null entries in rows; counting stops at the first null.
   */
  int         rowCount;
  ReadWriteRow rows[];
  int         paramCount;
  String      paramNames[];
  /**
   * Parallel to paramNames: for each parameter position, the index into rows that supplies its
   * value, or -1 for the master dataset.
   */
  int         paramRows[];
  /**
   * One Variant is reused for every value read in bindValues rather than allocating one per
   * parameter.
   */
  Variant     value = new Variant();

  void bind(Database database, String sql, MasterLinkDescriptor masterLink,
            ReadWriteRow row)
      throws SQLException, DataSetException {
    // Wraps the single row so both overloads share one path; a null row becomes a null array,
    // meaning no parameter rows.
    ReadWriteRow   row2[] = (row == null) ? null : new ReadWriteRow[] { row };
    bind(database, sql, masterLink, row2);
  }

  void bind(Database database, String sql, MasterLinkDescriptor masterLink,
            ReadWriteRow rows[])
      throws SQLException, DataSetException {
    this.database  = database;
    this.sql       = sql;
    this.masterLink = masterLink;
    this.rows      = rows;
    // Clearing paramNames marks the SQL as unparsed, so the next prepare re-tokenizes and remaps
    // the parameters.
    this.paramNames = null;
    this.paramRows = null;
    this.rowCount  = 0;
    this.paramCount = 0;

    // Any statement prepared for the earlier SQL is closed so it is never reused with the new
    // text.
    closeStatement();

    // The master link supplies parameter values only when it fetches as needed; otherwise it is
    // dropped and master columns are never used as parameter sources.
    if (masterLink != null && !masterLink.isFetchAsNeeded()) {
      this.masterLink = null;
    }
  }

  int executeUpdate() throws SQLException, DataSetException {
    prepare();
    // Uses execute rather than executeUpdate and then reads the count; per JDBC, getUpdateCount
    // returns -1 when the result is a ResultSet or there is no count.
    statement.execute();
    return statement.getUpdateCount();
  }

  ResultSet executeQuery() throws SQLException, DataSetException {
    prepare();
    return statement.executeQuery();
  }

  void closeResultSet(ResultSet resultSet)
      throws SQLException, DataSetException {
    resultSet.close();

    // The statement is kept open only when statement caching is on and the database allows more
    // than 10 statements; if either database query throws, closeStatement is still true, so the
    // finally block closes the statement before the exception propagates.
    boolean closeStatement = true;
    try {
      if (database.isUseStatementCaching() &&
          database.getMaxStatements() > 10) {
        closeStatement = false;
      }
    }
    finally {
      if (closeStatement) {
        closeStatement();
      }
    }
  }

  PreparedStatement createStatement(String sql) throws DataSetException {
    return database.createPreparedStatement(sql);
  }

  void closeStatement() throws DataSetException, SQLException {
    if (statement != null) {
      statement.close();
      statement = null;
    }
  }

  void prepare() throws SQLException, DataSetException {
    // paramNames is null only until the first prepare after bind, so parsing and mapping happen
    // once per bind.
    if (paramNames == null) {
      this.executableSql      = sql;
      QueryToken tokens = tokenize();
      boolean diffFormat  = scanParameters(tokens);

      // Named parameters must be rewritten into positional markers before JDBC can prepare the
      // text.
      if (diffFormat) {
        QueryRebuilder rebuilder = new QueryRebuilder(tokens);
        this.executableSql = rebuilder.getQueryString();
      }
      this.statement = createStatement(executableSql);
    }
    else if (statement == null) {
      this.statement = createStatement(executableSql);
    }

    bindValues();
  }

  ///////////////////////////////////////////////////////////////////
  //
  // Parsing
  //
  ///////////////////////////////////////////////////////////////////

  QueryToken tokenize() throws DataSetException {
    // The identifier quote character lets the parser recognize quoted names.
    char quoteChar      = database.getIdentifierQuoteChar();
    QueryParser tokenizer = new QueryParser(sql, quoteChar, true);
    return tokenizer.getTokens();
  }

  boolean scanParameters(QueryToken tokens)
      throws DataSetException {
    // Count the leading non-null rows
    rowCount = 0;
    // A null entry ends the row list, so rows after it are ignored even if they are non-null.
    if (rows != null) {
      for (int ii = 0; ii < rows.length; ++ii) {
        if (rows[ii] == null) {
          break;
        }
        ++rowCount;
      }
    }
    int paramCount = 0;
    int missingCount = 0;
    // The total column count over the rows plus the master link columns bounds the number of
    // parameters; for example, two rows of 3 and 2 columns plus 1 link column leave room for 6.
    for (int ii = 0; ii < rowCount; ++ii) {
      missingCount += rows[ii].getColumnCount();
    }
    if (masterLink != null) {
      missingCount += masterLink.getMasterLinkColumns().length;
    }
    paramNames = new String [missingCount];
    paramRows  = new int    [missingCount];

    // Build the list of params and prepare them,
    // while scanning for mixed formats.
    boolean qualifyNames  = false;
    boolean simpleNames   = false;
    for (QueryToken token = tokens; token != null; token = token.getNext()) {
      if (token.isParameter()) {
        // More parameter markers than available columns is reported as a count mismatch.
        if (paramCount >= missingCount) {
          DataSetException.parameterCountMismatch();
        }
        String name = token.getName();
        // A null name marks a positional parameter; its source column is filled in afterwards by
        // collectColumnNames, in column order.
        if (name == null) {
          // If we've already seen a qualified name, we can't use this
          if (qualifyNames) {
            DataSetException.mismatchedParameterFormat();
          }
          else {
            simpleNames = true;
          }

          ++paramCount;
        }
        else {
          // If we've already seen a simple name, we can't use this
          if (simpleNames) {
            DataSetException.mismatchedParameterFormat();
          }
          else {
            qualifyNames = true;
          }

          // A named parameter is resolved immediately to a row index and column name at its
          // position.
          bindParamName(name, paramCount);
          ++paramCount;
        }
      }
    }

    // Collect column names if they are not specified
    if (simpleNames) {
      // Positional parameters take, in order, the master link columns and then each row's columns.
      collectColumnNames(paramCount);
    }

    this.paramCount = paramCount;
    // True means named parameters were used, which tells prepare to rebuild the SQL.
    return qualifyNames;
  }

  void bindParamName(String name, int paramIndex) throws DataSetException {
    int         paramRow;

    // A name such as 2.AMOUNT carries a 1-based row prefix: the prefix 2 gives paramRow 1, so
    // rows[1] is searched for AMOUNT, while a prefix of 0 gives -1 and selects the master dataset.
    int         dotIndex    = name.indexOf('.');
    if (dotIndex > 0) {
      paramRow = Integer.parseInt(name.substring(0, dotIndex)) - 1;
      name                    = name.substring(dotIndex + 1);

      // Check master dataset first
      if (paramRow < 0) {
        // A master column qualifies only if the master dataset has it and it also appears among
        // the link columns, compared ignoring case.
        if (masterLink != null && masterLink.getMasterDataSet().hasColumn(name) != null) {
          String masterCols[] = masterLink.getMasterLinkColumns();
          for (int ii = 0; ii < masterCols.length; ++ii) {
            if (name.equalsIgnoreCase(masterCols[ii])) {
              paramNames[paramIndex] = name;
              paramRows [paramIndex] = -1;
              return;
            }
          }
        }
      }

      // Next check user dataset list
      else if (paramRow < rowCount && rows[paramRow].hasColumn(name) != null) {
        paramNames[paramIndex] = name;
        paramRows [paramIndex] = paramRow;
        return;
      }

      // Should have found it!
      DataSetException.unknownParamName(name);
    }

    // Check master dataset first
    if (masterLink != null && masterLink.getMasterDataSet().hasColumn(name) != null) {
      String masterCols[] = masterLink.getMasterLinkColumns();
      for (int ii = 0; ii < masterCols.length; ++ii) {
        if (name.equalsIgnoreCase(masterCols[ii])) {
          paramNames[paramIndex] = name;
          paramRows [paramIndex] = -1;
          return;
        }
      }
    }

    // Go look through list
    if (rows != null) {
      // Otherwise the first row, in list order, that has the column supplies it.
      for (paramRow = 0; paramRow < rowCount; ++paramRow) {
        if (rows[paramRow].hasColumn(name) != null) {
          paramNames[paramIndex] = name;
          paramRows [paramIndex] = paramRow;
          return;
        }
      }
    }

    // Couldn't find it in this list
    DataSetException.unknownColumnName(name);
  }

  /**
   * queryTokenCount is the number of positional parameters found; slots are filled from index 0,
   * master link columns first.
   */
  void collectColumnNames(int queryTokenCount)
      throws DataSetException {
    int ii         = 0;
    if (masterLink != null) {
      String[] cols = masterLink.getMasterLinkColumns();

      // Only need to copy if there is more to come
      if (rows != null) {
        // When rows follow, the link column names are copied into the shared array; with no rows,
        // the link array replaces paramNames directly.
        System.arraycopy(cols, 0, paramNames, ii, cols.length);
      }
      else {
        paramNames = cols;
      }

      // These values come from the master dataset
      for (int col = 0; col < cols.length; ++col) {
        paramRows[ii + col] = -1;
      }

      ii += cols.length;
    }
    if (rows != null) {
      for (int row = 0; row < rowCount; ++row) {
        // The argument is the number of parameter slots still unfilled after the earlier sources.
        String[] cols = rows[row].getColumnNames(queryTokenCount - ii);

        // Only need to copy if there is more to come
        if (masterLink != null || rowCount > 1) {
          System.arraycopy(cols, 0, paramNames, ii, cols.length);
        }
        else {
          paramNames = cols;
        }

        for (int col = 0; col < cols.length; ++col) {
          paramRows[ii + col] = row;
        }

        ii += cols.length;
      }
    }
  }

  ///////////////////////////////////////////////////////////////////
  //
  // Binding
  //
  ///////////////////////////////////////////////////////////////////

  void bindValues() throws DataSetException, SQLException {
    // Copy over values
    ReadRow          row  = null;
    // row is read only for parameters mapped to -1, and scanParameters assigns -1 only when
    // masterLink is set.
    if (masterLink != null) {
      row = masterLink.getMasterDataSet();
    }
    for (int ii = 0; ii < paramCount; ++ii) {
      int    paramRow   = paramRows[ii];
      String paramName  = paramNames[ii];
      ReadRow valueRow;
      Column column;
      if (paramRow < 0) {
        row.getVariant(paramName, value);
        column = row.getColumn(paramName);
      }
      else {
        valueRow = rows[paramRow];

        valueRow.getVariant(paramName, value);
        column = valueRow.getColumn(paramName);
      }
      // JDBC parameter indexes are 1-based, hence ii + 1.
      setValue(value, column, ii + 1);
    }
  }

  void setValue(Variant value, Column col, int paramIndex)
      throws SQLException, DataSetException {
    // A null value is bound with the column's SQL type or, when that type is 0, with the type
    // sqlType derives from the column's data type.
    if (value.isNull()) {
      int sqlType = col.getSqlType();
      if (sqlType == 0) {
        sqlType = sqlType(col.getDataType());
      }
      statement.setNull(paramIndex, sqlType);
    }
    else {
      // Dispatches on the Variant type code and uses the type named in each case comment to choose
      // the matching JDBC setter.
      switch (value.getType()) {
        case 2:  // byte
          statement.setByte(paramIndex, value.getByte());
          break;
        case 3:  // short
          statement.setShort(paramIndex, value.getShort());
          break;
        case 4:  // int
          statement.setInt(paramIndex, value.getInt());
          break;
        case 5:  // long
          statement.setLong(paramIndex, value.getLong());
          break;
        case 6:  // float
          statement.setFloat(paramIndex, value.getFloat());
          break;
        case 7:  // double
          statement.setDouble(paramIndex, value.getDouble());
          break;
        case 16: // string
          statement.setString(paramIndex, value.getString());
          break;
        case 13: // date
          statement.setDate(paramIndex, value.getDate());
          break;
        case 14: // time
          statement.setTime(paramIndex, value.getTime());
          break;
        case 15: // timestamp
          statement.setTimestamp(paramIndex, value.getTimestamp());
          break;
        case 17: // object
          statement.setObject(paramIndex, value.getObject());
          break;
        case 12: // input stream
          InputStream iStream = value.getInputStream();
          int count  = 0;
          boolean canReset = true;
          // A stream that fails to reset and reports zero available bytes is reported as a
          // one-pass input stream for this column; otherwise the value of available() is passed as
          // the length to setBinaryStream.
          try {
            iStream.reset();
          }
          catch (IOException ex) {
            canReset = false;
          }
          try {
            count = iStream.available();
          }
          catch (IOException ex) {
            DataSetException.IOException(ex);
          }

          if (canReset == false && count == 0) {
            DataSetException.onePassInputStream(col);
          }

          statement.setBinaryStream(paramIndex, iStream, count);
          break;
        case 10: // big decimal
          statement.setBigDecimal(paramIndex, value.getBigDecimal());
          break;
        case 11: // boolean
          statement.setBoolean(paramIndex, value.getBoolean());
          break;
        default:
          DataSetException.unrecognizedDataType();
      }
    }
  }

  /**
   * Maps a Variant data type code to a java.sql.Types constant for binding nulls; for example,
   * code 4 (int) yields Types.INTEGER.
   */
  int sqlType(int dataType) throws DataSetException {
    switch (dataType) {
      case 2:  // byte
        return Types.TINYINT;
      case 3:  // short
        return Types.SMALLINT;
      case 4:  // int
        return Types.INTEGER;
      case 5:  // long
        return Types.BIGINT;
      case 6:  // float
        return Types.REAL;
      case 7:  // double
        return Types.DOUBLE;
      case 16: // string
        return Types.VARCHAR;
      case 13: // date
        return Types.DATE;
      case 14: // time
        return Types.TIME;
      case 15: // timestamp
        return Types.TIMESTAMP;
      case 10: // big decimal
        return Types.NUMERIC;
      case 12: // input stream
        return Types.BINARY;
      case 17: // object
        return Types.OTHER;
      case 11: // boolean
        return Types.BIT;
      default:
        DataSetException.unrecognizedDataType();
        return Types.NULL;
    }
  }
}
