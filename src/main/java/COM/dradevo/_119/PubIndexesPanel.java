/*
 * A tabbed panel for a publication's indexes: one tab lists them in a DomainsPanel, and the create
 * and delete actions from toolbar and menu are passed to the visual database panel. The
 * IndexGroupEditPanel built in postInit supplies its tabs as the secondary tabs of the OK/cancel
 * area.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class PubIndexesPanel extends TabbedPanelWithOkCancel implements PubIndexMenuReceiver {

  IndexesGroup pubIndexGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();
  IndexGroupEditPanel tabbedIndexesPanel;


  public PubIndexesPanel() {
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
    addTab("Publication Indexes", domainsEditPanel);
    tabbedIndexesPanel = new IndexGroupEditPanel();
    getOkCancelPanel().setSecondaryTabs(tabbedIndexesPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubIndexGroup(IndexesGroup pubIndexGroup) {
    this.pubIndexGroup = pubIndexGroup;
    if (this.pubIndexGroup == null) return;
    this.pubIndexGroup.getPublication();
    // The listed indexes come from the visual database panel's selected publication table, not
    // from the group, so that table must be set before this runs.
    domainsEditPanel.setDomains(getVisualDatabasePanel().selectedPublicationTable.getIndexes());
  }

  public DbObject getToolBarDomain() {
    return pubIndexGroup;
  }

  public void newPubIndex() {
    getVisualDatabasePanel().newPubIndex();
  }


  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubIndex() {
    deletePubIndexes();
  }

  public void deletePubIndexes() {
    getVisualDatabasePanel().deletePubIndexes();
  }

  public void toolBarDelete() {
    deletePubIndexes();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeIndex(this);
  }

}
