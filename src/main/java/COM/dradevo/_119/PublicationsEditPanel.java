/*
 * Shows the publications of a group's database in one "Publications" tab and passes new and delete
 * actions on to the visual database panel; the group is the toolbar's domain.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the publications of a database.
 */
public class PublicationsEditPanel extends TabbedEditPanel implements PublicationActions {
  PublicationsGroup pubGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public PublicationsEditPanel() {
    try {
      jbInit();
      // The tab is added here, after the base class's jbInit has run.
      postInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    addTab("Publications", domainsEditPanel);
  }

  public void setPubGroup(PublicationsGroup pubGroup) {
    this.pubGroup = pubGroup;
    // A null group keeps the previously listed publications; otherwise the group's parent must be
    // a Database, or getDatabase fails its cast.
    if (this.pubGroup == null) return;
    domainsEditPanel.setDomains(pubGroup.getDatabase().getPublications());
  }

  public DbObject getToolBarDomain() {
    return pubGroup;
  }

  public void newPublication() {
    getVisualDatabasePanel().newPublication();
  }

  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubs() {
    getVisualDatabasePanel().deletePubs();
  }

  public void toolBarDelete() {
    deletePubs();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargePublication(this);
  }
}
