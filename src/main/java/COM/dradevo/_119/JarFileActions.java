package COM.dradevo._119;

/**
 * Receiver of JarFileMenu, the popup of one jar file.
 */
public interface JarFileActions extends MenuReceiver {
  public void newJarFile();
  public void deleteJarFile();
}
