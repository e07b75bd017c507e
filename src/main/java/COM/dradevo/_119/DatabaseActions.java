package COM.dradevo._119;

/**
 * All the actions that can happen for the Database popup menu
 */
public interface DatabaseActions extends MenuReceiver {

  /**
   * Implemented by the receiver of the database popup menu, one method per item.
   */
  public void newDatabase();

  public void openDatabase();

  public void openDatabases();

  public void insertDatabase();

}
