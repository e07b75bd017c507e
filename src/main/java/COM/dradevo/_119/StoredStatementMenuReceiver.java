package COM.dradevo._119;

/**
 * Receiver of StoredStatementPopupMenu, the popup of one stored statement.
 */
public interface StoredStatementMenuReceiver extends MenuReceiver {
  public void newStoredStatement();
  public void deleteStoredStatement();
  public void recompileStatement();
}
