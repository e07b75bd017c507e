package COM.dradevo._119;

/**
 * Menu receiver contract for creating and deleting a single publication stored statement.
 */
public interface PubStoredStatementActions extends MenuReceiver {
  void newPubStoredStatement();
  void deletePubStoredStatement();
}
