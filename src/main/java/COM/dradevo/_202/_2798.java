/*
 * Abstract ResultSetMetaData base that refuses most column queries by throwing an SQLException and
 * answers only the three writability questions itself. Subclasses must supply getColumnCount and
 * getColumnType, which are the only metadata a caller can get without an exception.
 */
package COM.dradevo._202;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public abstract class _2798
	implements ResultSetMetaData
{

	//////////////////////////////////////////////////////////////
	//
	// BEGIN IMPLEMENTATION OF ResultSetMetaData
	//
	//////////////////////////////////////////////////////////////

	public boolean isAutoIncrement(int columnNumber) throws SQLException { throw new SQLException( "isAutoIncrement" ); }
	/**
	 * Each refused query throws a new SQLException whose message is just the method's name and
	 * whose SQLState is null, so the message is the only way to tell which query failed.
	 */
	public boolean isCaseSensitive(int columnNumber) throws SQLException { throw new SQLException( "isCaseSensitive" ); }
	public boolean isSearchable(int columnNumber) throws SQLException { throw new SQLException( "isSearchable" ); }
	public boolean isCurrency(int columnNumber) throws SQLException { throw new SQLException( "isCurrency" ); }
	public int isNullable(int columnNumber) throws SQLException { throw new SQLException( "isNullable" ); }
	public boolean isSigned(int columnNumber) throws SQLException { throw new SQLException( "isSigned" ); }
	public int getColumnDisplaySize(int columnNumber) throws SQLException { throw new SQLException( "getColumnDisplaySize" ); }
	public String getColumnLabel(int columnNumber) throws SQLException { throw new SQLException( "getColumnLabel" ); }
	public String getColumnName(int columnNumber) throws SQLException { throw new SQLException( "getColumnName" ); }
	public String getSchemaName(int columnNumber) throws SQLException { throw new SQLException( "getSchemaName" ); }
	public int getPrecision(int columnNumber) throws SQLException { throw new SQLException( "getPrecision" ); }
	public int getScale(int columnNumber) throws SQLException { throw new SQLException( "getScale" ); }
	public String getTableName(int columnNumber) throws SQLException { throw new SQLException( "getTableName" ); }
	public String getCatalogName(int columnNumber) throws SQLException { throw new SQLException( "getCatalogName" ); }
	public String getColumnTypeName(int columnNumber) throws SQLException { throw new SQLException( "getColumnTypeName" ); }

	/**
	 * These three ignore columnNumber and check no range against getColumnCount, so any index,
	 * including 0 or negative, reports the column as read-only and not writable.
	 */
	public boolean isReadOnly(int columnNumber) throws SQLException {return true;}
	public boolean isWritable(int columnNumber) throws SQLException {return false;}
	public boolean isDefinitelyWritable(int columnNumber) throws SQLException {return false;}

	//////////////////////////////////////////////////////////////
	//
	// ABSTRACT METHOD
	//
	//////////////////////////////////////////////////////////////
	
	public	abstract	int	getColumnCount() throws SQLException;	
	/**
	 * Column count and type are all a subclass must provide, so a caller that sticks to these two
	 * plus the writability answers gets no exception.
	 */
	public	abstract	int	getColumnType(int columnNum) throws SQLException;
}
