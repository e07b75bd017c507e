/*
 * Loads two sets of named SQL texts from SqlResources streams and registers each entry on a
 * connection as a stored statement SYSVISUAL.<key> AS <value>. Creation errors whose SQLState is
 * X0X80 or X0Y32 are absorbed by alreadyExists, so a rerun skips objects that already exist, while
 * any other SQLException ends the run. addSysVisualSyncStatements issues no CREATE SCHEMA itself.
 * isASyncDB tests for a SYSPUBS table and throws when there is none.
 */
package COM.dradevo._205;

import COM.dradevo._119.SqlResources;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class _2941
{
	/**
	 * The private constructor prevents instances; all the methods are static.
	 */
	private _2941()
	{ }

	/**
	 * Builds a new Properties on each call, with statement names as keys and SQL text as values.
	 */
	public static Properties getSysVisualSQLProperties()
		throws IOException
    {
		InputStream stream = null;
		Properties sysVisualSQLProperties = new Properties();

		stream = SqlResources.getSQLProperties();
		sysVisualSQLProperties.load(stream);
		stream.close();
		return sysVisualSQLProperties;
	}

	public static Properties getSysVisualSyncSQLProperties()
		throws IOException
    {
		InputStream stream = null;
		Properties sysVisualSyncSQLProperties = new Properties();
		stream = SqlResources.getRepSQLProperties();
		sysVisualSyncSQLProperties.load(stream);
		stream.close();
		return sysVisualSyncSQLProperties;
	}

	public static void addSysVisualStatements( Connection conn )
		throws IOException, SQLException
    {
		Hashtable sysVisualSQLStatements = getSysVisualSQLProperties();
		String key = null;
		String value = null;
		String stmtSpec = null;
		// The loop pairs the nth key with the nth value, so it depends on both enumerations
		// visiting entries in the same order.
		Enumeration sysVisualSQLKeys = sysVisualSQLStatements.keys();
		Enumeration sysVisualSQLValues = sysVisualSQLStatements.elements();

		Statement stmt = conn.createStatement();
		try {

		// The schema is created first, and the error for an existing schema is absorbed, so a
		// rerun still goes on to the statements.
		try {
			stmtSpec = "CREATE SCHEMA SYSVISUAL";
			stmt.executeUpdate(stmtSpec);
		} catch ( SQLException e ) { alreadyExists( e ); }


		while (sysVisualSQLKeys.hasMoreElements())
        {
				key = (String) sysVisualSQLKeys.nextElement();
				value = (String) sysVisualSQLValues.nextElement();
				// For a key q1 whose value is SELECT 1, this builds CREATE STATEMENT SYSVISUAL.q1
				// AS SELECT 1.
				stmtSpec =
						new StringBuffer()
						.append("CREATE STATEMENT ")
						.append("SYSVISUAL").append( "." )
						.append(key)
						.append(" AS ")
						.append(value)
						.toString();

				// Each statement has its own try, so one existing entry does not stop the rest;
				// any other error leaves the loop, and the finally closes stmt.
				try {
					stmt.executeUpdate(stmtSpec);
				} catch ( SQLException e ) { alreadyExists( e ); }
		} // end loop through sysvisual statements
		} finally { stmt.close(); }
	} // end of addSysVisualStatements

	public static void addSysVisualSyncStatements( Connection conn )
		throws IOException, SQLException
    {
		Hashtable sysVisualSyncSQLStatements = getSysVisualSyncSQLProperties();
		String key = null;
		String value = null;
		String stmtSpec = null;
		Enumeration sysVisualSyncSQLKeys = sysVisualSyncSQLStatements.keys();
		Enumeration sysVisualSyncSQLValues = sysVisualSyncSQLStatements.elements();

		Statement stmt = conn.createStatement();
		try {



		while (sysVisualSyncSQLKeys.hasMoreElements())
        {
				key = (String) sysVisualSyncSQLKeys.nextElement();
				value = (String) sysVisualSyncSQLValues.nextElement();
				stmtSpec =
						new StringBuffer()
						.append("CREATE STATEMENT ")
						.append("SYSVISUAL").append( "." )
						.append(key)
						.append(" AS ")
						.append(value)
						.toString();

				try{ stmt.executeUpdate(stmtSpec); } catch ( SQLException e ) { alreadyExists( e ); }
		} // end loop through sysvisualsync statements
		} finally { stmt.close(); }
	} // end of addSysVisualSyncStatements

	/**
	 * Returns quietly only for the two listed SQLStates and otherwise rethrows the same exception
	 * object to the caller's loop.
	 */
	public static void alreadyExists( SQLException e ) throws SQLException
    {
        boolean alreadyExists = false;

        String state = e.getSQLState();
        if (  state.equals( "X0X80" ) ||
              state.equals( "X0Y32" ) )
        { alreadyExists = true; }

		if ( !alreadyExists ) { throw e; } else { return; }
	} // end of alreadyExists

	// check to see if this is a sync database
	public static boolean isASyncDB( Connection conn ) throws SQLException, Exception
    {
		// The method returns only true; when no row is found it throws instead of returning false.
		boolean			answer = false;
		Statement		stmt;
		ResultSet		result;

        	stmt = conn.createStatement();
        	result = stmt.executeQuery
          		( "SELECT * FROM SYS.SYSTABLES WHERE TABLENAME = 'SYSPUBS'" );
        	// next() is true only when SYS.SYSTABLES holds a row whose TABLENAME is SYSPUBS.
        	answer = result.next();
        	result.close();
        	stmt.close();

		// The failure is a plain Exception, not an SQLException, so callers cannot tell it apart
		// by SQLState.
		if ( !answer )
		    {throw new Exception( "You can't add synchronization SysVisual statements to a non-synchronization database. " );}
		else
		    { return answer; }
	} // end of isASyncDB
}
