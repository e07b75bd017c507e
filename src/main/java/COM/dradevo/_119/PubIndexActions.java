package COM.dradevo._119;

/**
 * Receiver for one publication index.
 */
public interface PubIndexActions extends MenuReceiver {
  public void newPubIndex();
  public void deletePubIndex();
}
