/*
 * Menu receiver contract with two actions, newJarFile and deleteJarFiles.
 */
package COM.dradevo._119;

public interface JarFileMenuReceiver extends MenuReceiver {
  public void   newJarFile();
  public void   deleteJarFiles();
}
