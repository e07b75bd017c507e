package COM.dradevo._121;

import COM.dradevo._202._2798;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Fake ResultSetMetaData implementation
 */

public class _1463 extends _2798 {
	/**
	 * This is returned as the column count as given, even if the arrays are shorter.
	 */
	int numberOfColumns;

	String columnNames[];

	int[] columnWidths;

	/**
	 * The arrays are stored by reference, and their lengths are not checked against
	 * numberOfColumns.
	 */
	public _1463(int numberOfColumns, String[] columnNames,
			int[] columnWidths) {
		this.numberOfColumns = numberOfColumns;
		this.columnNames = columnNames;
		this.columnWidths = columnWidths;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getColumnCount
	//
	// Description: What's the number of columns in the ResultSet?
	//
	// @return the number
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int getColumnCount() throws SQLException {
		return numberOfColumns;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getColumnName
	//
	// Description: What is the column's name?
	//
	// @param column
	// the first column is 1, the second is 2, ...
	// @return column name
	//
	// ///////////////////////////////////////////////////////////////////////////
	public String getColumnName(int column) throws SQLException {
		// JDBC columns are 1-based, so column 1 maps to columnNames[0]. An index of 0 or past the
		// array throws ArrayIndexOutOfBoundsException, not SQLException.
		return columnNames[column - 1];
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getColumnType
	//
	// Description: What is the column's SQL type?
	//
	// @param column
	// the first column is 1, the second is 2, ...
	// @return SQL type
	// @see Types
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int getColumnType(int column) throws SQLException {
		// Every column reports VARCHAR whatever the index, which matches the String class name
		// given below.
		return Types.VARCHAR;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getColumnTypeName
	//
	// Description: What is the column's database specific type name?
	//
	// @param column
	// the first column is 1, the second is 2, ...
	// @return database specific type name
	//
	// ///////////////////////////////////////////////////////////////////////////
	public String getColumnTypeName(int column) throws SQLException {
		// No database type name is known, so callers must accept null.
		return null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: isNullable
	//
	// Description: Can you put a NULL in this column?
	//
	// @param column
	// the first column is 1, the second is 2, ...
	// @return nullable values
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int isNullable(int column) throws SQLException {
		// Nullability is reported as unknown for every column.
		return ResultSetMetaData.columnNullableUnknown;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getPrecision
	//
	// Description: How many decimal digits are in the column type?
	//
	// @param column
	// the first column is 1, the second is 2
	// @return precision
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int getPrecision(int column) throws SQLException {
		// No precision is known, so 0 is returned for every column.
		return 0;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getScale
	//
	// Description: What is the column data type's scale (number of digits
	// after the decimal)?
	//
	// @param column
	// the first column is 1, the second is 2
	// @return scale
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int getScale(int column) throws SQLException {
		return 0;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// @return the column's normal maximum width
	// @param column
	// the first column is 1, the second is 2, ...
	//
	// ///////////////////////////////////////////////////////////////////////////
	public int getColumnDisplaySize(int column) throws SQLException {
		// A null width array means no width limit, so every column reports Integer.MAX_VALUE.
		// Otherwise the lookup is 1-based like the column names.
		if (columnWidths == null)
			return Integer.MAX_VALUE;
		else
			return columnWidths[column - 1];
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Method Name: getColumnClassName
	//
	// Description: Do we know this column as a class name?
	//
	// @param column
	// the first column is 1, the second is 2, ...
	// @return the fully qualified name of the class in the Java programming
	// language whose instances should be passed to the method
	// PreparedStatement.setObject
	// @see java.sql.ResultSet#getObject
	// 
	// ///////////////////////////////////////////////////////////////////////////
	public String getColumnClassName(int column) throws SQLException {
		return "java.lang.String";
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("unwrap");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}  // _1463
