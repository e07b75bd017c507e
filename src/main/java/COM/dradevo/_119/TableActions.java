/*
 * Declares the column, table, index, key, check, import and export commands that a table menu
 * receiver must handle.
 */
package COM.dradevo._119;

public interface TableActions extends MenuReceiver
{
    public void newColumn();
    public void deleteColumn();
    public void deleteTable();
    public void exportColumnHolder();
    public void importColumnHolder();
    public void newIndex();
    public void newPrimaryKey();
    public void newCheck();
	public void newTable();
}
