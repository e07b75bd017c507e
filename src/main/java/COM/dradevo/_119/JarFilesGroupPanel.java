/*
 * Shows the jar files of the group's database in its single tab and passes New, Delete and the
 * toolbar delete on to the visual database panel rather than acting on them here.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * List of a database's jar files, with New and Delete acting through the main panel.
 */
public class JarFilesGroupPanel extends TabbedEditPanel implements JarFileMenuReceiver {
  JarFilesGroup jarFileGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public JarFilesGroupPanel() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    super.jbInit();
  }
  public void postInit() {
    addTab("Jar Files", domainsEditPanel);
  }
  public void setJarFileGroup(JarFilesGroup group) {
    jarFileGroup = group;
    // A null group is stored but the list is not refilled, so the previous database's jar files
    // stay shown.
    if (jarFileGroup == null) return;
    domainsEditPanel.setDomains(jarFileGroup.getDatabase().getJarFiles());
  }
  public DbObject getToolBarDomain() {
    return jarFileGroup;
  }
  /**
   * Returns the rows currently picked in the jar file list.
   */
  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }
  public void newJarFile() {
    getVisualDatabasePanel().newJarFile();
  }
  public void deleteJarFiles() {
    getVisualDatabasePanel().deleteJarFiles();
  }
  /**
   * The toolbar delete maps to deleteJarFiles, the same call the group's Delete uses.
   */
  public void toolBarDelete() {
    deleteJarFiles();
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeJarFile(this);
  }
}
