package COM.dradevo._119;

/**
 * Receiver for one publication jar file.
 */
public interface PubJarFileMenuReceiver extends MenuReceiver {
  public void newPubJarFile();
  public void deletePubJarFile();
}
