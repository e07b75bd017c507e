/*
 * Checked exception for refused logins, built through static factories that supply a fixed
 * invalid-credentials message, a caller's message, or a message naming a user and a database.
 */
package COM.dradevo._203;

public class _2846
extends Exception
{

	private static final String INVALID_LOGIN_MESSAGE
		= "Invalid username/password";

	public _2846(String message)
	{
		super( message );
	}

	public static _2846 loginFailed() { return new _2846( INVALID_LOGIN_MESSAGE ); }

	public static _2846 loginFailed(String errorMessage)
	 {  return new _2846( errorMessage ); }

	public static _2846 notAValidDatabaseUser
		(
		 String databaseUser,
		 String databaseName
		)
		{
			return new _2846
				(
				 new StringBuffer().
				 append( "'" ).
				 append( databaseUser ).
				 append( "'" ).
				 append( "is not a valid user of database '" ).
				 append( databaseName ).
				 append( "'" ).
				 toString()
				 );
		}

	private int getErrorCode() { return 40000; }

} // end of class _2846
