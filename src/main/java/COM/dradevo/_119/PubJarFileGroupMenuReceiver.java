package COM.dradevo._119;

/**
 * Receiver cast by PubJarFileGroupMenu.
 */
public interface PubJarFileGroupMenuReceiver extends MenuReceiver {
  public void newPubJarFile();
  public void deletePubJarFiles();
}
