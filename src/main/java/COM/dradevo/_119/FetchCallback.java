/*
 * Row fetcher that lets a query result container pull rows into a grid model, and mirrors progress
 * into the database session and an optional status bar. initialCleanup zeroes the session's row
 * count and result set time, and fetchMoreRows hands each batch to the result container.
 * workAfterFetchMoreRows copies the container's time and row count into the session. cleanUp
 * notifies the grid, refreshes the status text and reports the stopped statement number to the
 * session.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.StatusBar;

import java.awt.Frame;
import java.sql.ResultSet;

public class FetchCallback implements RowFetcher {
	DatabaseSession domainConnection;
	QueryResult rsContainer;
	MatrixModel gridDataContainer;
	/**
	 * May be null; status text updates are then skipped.
	 */
	StatusBar statusBar;
	Frame frame;

	public FetchCallback(DatabaseSession domainConnection, QueryResult rsContainer, MatrixModel gridDataContainer, StatusBar statusBar, Frame frame) {
		this.domainConnection = domainConnection;
		this.rsContainer = rsContainer;
		this.gridDataContainer = gridDataContainer;
		this.statusBar = statusBar;
		this.frame = frame;
	}
	public void initialCleanup() {
		domainConnection.setRowCount(0);
		domainConnection.setResultSetTime(0);
	}
	public boolean fetchMoreRows(ResultSet rs, int colCount) throws Exception {
		return rsContainer.fetchMoreRows(rs, colCount, gridDataContainer, frame);
	}
	public void workAfterFetchMoreRows() {
		domainConnection.setResultSetTime(rsContainer.getResultSetTime());
		domainConnection.setRowCount(rsContainer.getRowCount());
		if (statusBar != null)
			statusBar.setText(domainConnection.getQueryStatus());
	}
	public void cleanUp(int statementNum) {
		gridDataContainer.fireEvent();
		if (statusBar != null)
			statusBar.setText(domainConnection.getQueryStatus());
		domainConnection.dataFetchThreadStopped(statementNum, rsContainer);
	}
}
