/*
 * Tree group labelled "Jar Files" that lists the database's jar files, gets its database from its
 * parent and uses a JarFilePopupMenu.
 */
package COM.dradevo._119;

import java.util.Vector;

public class JarFilesGroup extends DomainGroup {
  public JarFilesGroup(DbObject g) {
    super(g, "Jar Files");
  }
  public DomainPopupMenu getMenu() {
    return new JarFilePopupMenu(this);
  }
  public Database getDatabase() {
    return getParent().getDatabase();
  }
  public Vector getDomains() {
    return getDatabase().getJarFiles();
  }
}
