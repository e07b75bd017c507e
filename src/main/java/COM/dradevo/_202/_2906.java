/*
 * Abstract ResultSet base that leaves cursor movement, closing and metadata to subclasses and
 * makes every value getter declared here throw an SQLException named after the method. A subclass
 * that wants to return column values must override each getter it supports. The getters do not
 * call one another, so overriding one form does not enable any other.
 */
package COM.dradevo._202;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

public abstract class _2906
    implements ResultSet
{
    //////////////////////////////////////////////////////////////
    //
    // BEGIN IMPLEMENTATION OF ResultSet
    //
    //////////////////////////////////////////////////////////////
    public	abstract	boolean	next() throws SQLException;    
    /**
     * Subclasses implement these three, so a caller can step through rows and inspect column
     * metadata even though reading values through the getters below fails.
     */
    public	abstract	void	close() throws SQLException;            
	public	abstract	ResultSetMetaData	getMetaData() throws SQLException;

	/**
	 * wasNull throws as well, so code that checks for SQL NULL after a getter fails unless the
	 * subclass also overrides wasNull, even when that getter is overridden.
	 */
	public boolean wasNull() throws SQLException { throw new SQLException( "wasNull" ); }
	/**
	 * The index-based getters do not convert between types: overriding getString(int) leaves
	 * getInt(int) still throwing.
	 */
	public String getString(int i) throws SQLException { throw new SQLException( "getString" ); }
	public boolean getBoolean(int i) throws SQLException { throw new SQLException( "getBoolean" ); }
	public byte getByte(int i) throws SQLException { throw new SQLException( "getByte" ); }
	public short getShort(int i) throws SQLException { throw new SQLException( "getShort" ); }
	public int getInt(int i) throws SQLException { throw new SQLException( "getInt" ); }
	public long getLong(int i) throws SQLException { throw new SQLException( "getLong" ); }
	public float getFloat(int i) throws SQLException { throw new SQLException( "getFloat" ); }
	public double getDouble(int i) throws SQLException { throw new SQLException( "getDouble" ); }
	/**
	 * The scaled getBigDecimal throws with the same message as its name-based form, so the message
	 * alone does not show which overload was called.
	 */
	public BigDecimal getBigDecimal(int i, int scale) throws SQLException { throw new SQLException( "getBigDecimal" ); }
	public byte[] getBytes(int i) throws SQLException { throw new SQLException( "getBytes" ); }
	public java.sql.Date getDate(int i) throws SQLException { throw new SQLException( "getDate" ); }
	public java.sql.Time getTime(int i) throws SQLException { throw new SQLException( "getTime" ); }
	public java.sql.Timestamp getTimestamp(int i) throws SQLException { throw new SQLException( "getTimestamp" ); }
    /**
     * The stream getters follow the same rule and return no stream, not even an empty one.
     */
    public java.io.InputStream getAsciiStream(int columnIndex)
        throws SQLException
 { throw new SQLException( "getAsciiStream" ); }
    public java.io.InputStream getUnicodeStream(int columnIndex)
        throws SQLException
 { throw new SQLException( "getUnicodeStream" ); }
    public java.io.InputStream getBinaryStream(int columnIndex)
        throws SQLException
 { throw new SQLException( "getBinaryStream" ); }

	/**
	 * The name-based getters do not resolve the name through findColumn and then call the index
	 * form, so an override of getString(int) does not make getString("NAME") work.
	 */
	public String getString(String columnName) throws SQLException { throw new SQLException( "getString" ); }
	public boolean getBoolean(String columnName) throws SQLException { throw new SQLException( "getBoolean" ); }
	public byte getByte(String columnName) throws SQLException { throw new SQLException( "getByte" ); }
	public short getShort(String columnName) throws SQLException { throw new SQLException( "getShort" ); }
	public int getInt(String columnName) throws SQLException { throw new SQLException( "getInt" ); }
	public long getLong(String columnName) throws SQLException { throw new SQLException( "getLong" ); }
	public float getFloat(String columnName) throws SQLException { throw new SQLException( "getFloat" ); }
	public double getDouble(String columnName) throws SQLException { throw new SQLException( "getDouble" ); }
	public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException { throw new SQLException( "getBigDecimal" ); }
	public byte[] getBytes(String columnName) throws SQLException { throw new SQLException( "getBytes" ); }
	public java.sql.Date getDate(String columnName) throws SQLException { throw new SQLException( "getDate" ); }
	public java.sql.Time getTime(String columnName) throws SQLException { throw new SQLException( "getTime" ); }
	public java.sql.Timestamp getTimestamp(String columnName) throws SQLException { throw new SQLException( "getTimestamp" ); }
    public java.io.InputStream getAsciiStream(String columnName)
        throws SQLException
 { throw new SQLException( "getAsciiStream" ); }
    public java.io.InputStream getUnicodeStream(String columnName)
        throws SQLException
 { throw new SQLException( "getUnicodeStream" ); }
    public java.io.InputStream getBinaryStream(String columnName)
        throws SQLException
 { throw new SQLException( "getBinaryStream" ); }

    /**
     * getWarnings and clearWarnings also throw rather than returning null or doing nothing, so
     * generic JDBC code that calls them as routine cleanup sees an exception.
     */
    public SQLWarning getWarnings() throws SQLException { throw new SQLException( "getWarnings" ); }
    public void clearWarnings() throws SQLException { throw new SQLException( "clearWarnings" ); }
    public String getCursorName() throws SQLException { throw new SQLException( "getCursorName" ); }
    public Object getObject(int columnIndex) throws SQLException { throw new SQLException( "getObject" ); }
    public Object getObject(String columnName) throws SQLException { throw new SQLException( "getObject" ); }
    /**
     * findColumn throws, so any lookup from column name to index has to come from a subclass.
     */
    public int findColumn(String columnName) throws SQLException { throw new SQLException( "findColumn" ); }
}
