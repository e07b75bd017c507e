package COM.dradevo._119;

/**
 * The receiver that PubIndexPopupMenu casts to for its New > Index item.
 */
public interface PubIndexMenuReceiver extends _1707 {
  public void   newPubIndex();
}
