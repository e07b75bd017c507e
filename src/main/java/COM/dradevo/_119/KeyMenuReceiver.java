package COM.dradevo._119;

/**
 * Receiver of KeyPopupMenu, the popup of one table key.
 */
public interface KeyMenuReceiver extends MenuReceiver {
  public void newKey();
  public void deleteKey();
}
