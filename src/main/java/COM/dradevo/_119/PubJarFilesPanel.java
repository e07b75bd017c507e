/*
 * Group view of a publication's jar files. The primary tab lists the jar files the publication
 * holds. The secondary tabs are borrowed from a JarFilesGroupPanel bound to the database's Jar
 * Files group. New and delete requests go to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the jar files of a publication, with the database's jar files as secondary
 * tabs.
 */
public class PubJarFilesPanel extends TabbedPanelWithOkCancel implements PubJarFileGroupMenuReceiver {
  PubJarFilesGroup pubJarFileGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();
  JarFilesGroupPanel tabbedJarFilesPanel;

  public PubJarFilesPanel() {
    try {
      jbInit();
      postInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    addTab("Publication Jar Files", domainsEditPanel);
    tabbedJarFilesPanel = new JarFilesGroupPanel();
    // Shows the database-wide jar file tabs beside the publication list.
    getOkCancelPanel().setSecondaryTabs(tabbedJarFilesPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubJarFileGroup(PubJarFilesGroup pubJarFileGroup) {
    this.pubJarFileGroup = pubJarFileGroup;
    if (this.pubJarFileGroup == null) return;
    // The list shows the publication's jar files.
    domainsEditPanel.setDomains(pubJarFileGroup.getPublication().getJarFiles());
    // The secondary tabs show the whole database's group, which is cast to JarFilesGroup.
    tabbedJarFilesPanel.setJarFileGroup((JarFilesGroup) pubJarFileGroup.getDatabase().getJarFilesGroup());
  }

  public DbObject getToolBarDomain() {
    return pubJarFileGroup;
  }

  public void newPubJarFile() {
    getVisualDatabasePanel().newPubJarFile();
  }

  /**
   * Hands out the rows currently picked in the list.
   */
  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubJarFiles() {
    getVisualDatabasePanel().deletePubJarFiles();
  }

  public void toolBarDelete() {
    deletePubJarFiles();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeJarFile(this);
  }
}
