/*
 * Contract for checking whether a database file is already open and for registering a Database.
 */
package COM.dradevo._119;

public interface DatabaseRegistry
{
    public boolean alreadyOpen(String fileNameOfDB);
	public void addDatabase(Database db);

}
