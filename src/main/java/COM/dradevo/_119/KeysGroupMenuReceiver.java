package COM.dradevo._119;

/**
 * Receiver of KeysGroupMenu, the popup of a table's Keys group.
 */
public interface KeysGroupMenuReceiver extends MenuReceiver {
  public void newKey();
  public void deleteKeys();
}
