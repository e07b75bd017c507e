/*
 * Callback for a background data fetch thread that has stopped, with its result.
 */
package COM.dradevo._119;

public interface DataFetchListener {
	public void dataFetchThreadStopped(	int threadId,
	    										String msg,
	    										QueryResult rst,
	    										String sqlStr );
}
