/*
 * Lets column editors reach a status bar and create or delete columns.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.StatusBar;

public interface ColumnEditing{
	public StatusBar getStatusBar();
	public void newColumn();
	public void deleteColumn();
}
