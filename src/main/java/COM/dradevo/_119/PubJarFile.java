/*
 * Publication entry for one jar file. It holds the JarFile it names and produces the
 * publication-level ADD JAR FILE and DROP JAR FILE clauses. Its popup sends New and Delete to a
 * PubJarFileMenuReceiver.
 */
package COM.dradevo._119;

import java.util.Vector;

/**
 * A jar file in a publication.
 */
public class PubJarFile extends PublicationItem {
  JarFile jarFile;

  public JarFile getJarFile() {
    return jarFile;
  }

  public void setJarFile(JarFile jarFile) {
    this.jarFile = jarFile;
  }

  public String getName() {
    return jarFile.getName();
  }

  public SchemaObject getPublishedObject() {
    return jarFile;
  }

  /**
   * A saved entry keeps its jar file, so only that one is offered.
   */
  public Vector getAvailableJarFiles() {
    if (isSaved()) {
      Vector jarFiles = new Vector();
      jarFiles.addElement(jarFile);
      return jarFiles;
    }
    // An unsaved entry is offered the publication's list of jar files still available.
    return getPublication().getAvailableJarFiles();
  }

  public DomainPopupMenu getMenu() {
    return new PubItemPopupMenu(this, "Jar File") {
      void newItem() {
        ((PubJarFileMenuReceiver) menuReceiver).newPubJarFile();
      }
      void deleteItem() {
        ((PubJarFileMenuReceiver) menuReceiver).deletePubJarFile();
      }
    };
  }

  public DbObject getTreeGroup() {
    return getPublication().getJarFilesGroup();
  }

  /**
   * The three-space indent puts the clause at the same level as ADD TABLE, not under a table.
   */
  public String getShortCreateString() {
    return "\n   ADD JAR FILE " + getDelimitedNameWithSchema();
  }

  public String getShortDropString() {
    return "\n   DROP JAR FILE " + getDelimitedNameWithSchema();
  }
}
