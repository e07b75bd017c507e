package COM.dradevo._119;

import java.sql.ResultSet;

/**
* Reads rows from a query's ResultSet.  Implementations decide how the
* fetched rows are read and where they are stored.
*/
public interface RowFetcher
{
	public void initialCleanup();

	public void workAfterFetchMoreRows();

	/**
	 * May throw any exception, so callers must handle failed reads.
	 */
	public boolean fetchMoreRows( ResultSet aQueryReader, int aMaxRowCount ) throws
	    java.lang.Exception;
	
	public void cleanUp(int count);
}
