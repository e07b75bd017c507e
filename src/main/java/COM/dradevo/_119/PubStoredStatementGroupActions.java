/*
 * New and delete actions for a publication's stored statements as a group.
 */
package COM.dradevo._119;

/**
 * Receiver cast by PubStoredStatementGroupMenu.
 */
public interface PubStoredStatementGroupActions extends MenuReceiver {
  void newPubStoredStatement();
  void deletePubStoredStatements();
}
