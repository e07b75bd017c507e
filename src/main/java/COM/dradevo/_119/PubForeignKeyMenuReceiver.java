package COM.dradevo._119;

/**
 * Receiver for one publication foreign key.
 */
public interface PubForeignKeyMenuReceiver extends MenuReceiver {
  public void newPubForeignKey();
  public void deletePubForeignKey();
}
