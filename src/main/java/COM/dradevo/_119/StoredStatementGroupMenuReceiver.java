package COM.dradevo._119;

/**
 * Receiver of StoredStatementGroupMenu, the popup of a database's Stored Statements group.
 */
public interface StoredStatementGroupMenuReceiver extends MenuReceiver {
  public void newStoredStatement();
  public void deleteStoredStatements();
}
