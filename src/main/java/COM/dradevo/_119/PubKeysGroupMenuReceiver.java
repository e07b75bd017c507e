package COM.dradevo._119;

/**
 * Receiver for the Keys group of a publication table.
 */
public interface PubKeysGroupMenuReceiver extends MenuReceiver {
  public void newPubForeignKey();
  public void deletePubForeignKeys();
}
