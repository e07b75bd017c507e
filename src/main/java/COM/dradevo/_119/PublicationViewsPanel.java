/*
 * Tabbed OK/Cancel panel that edits a publication's views in a DomainsPanel tab and links a
 * ViewsPanel's tabs in as secondary tabs. setPubViewGroup loads both panels. Toolbar and menu
 * requests for new and deleted views go to the visual database panel, and the selected views come
 * from the domains panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class PublicationViewsPanel extends TabbedPanelWithOkCancel implements PubViewsMenuReceiver{
  ViewsGroup pubViewGroup;
  DomainsPanel domainsEditPanel=new DomainsPanel();
  ViewsPanel tabbedViewsPanel;

  public PublicationViewsPanel() {
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception{
    super.jbInit();
  }

  public void postInit() {
    addTab("Publication Views", domainsEditPanel);
    tabbedViewsPanel=new ViewsPanel();
    // tabbedViewsPanel must be created first, because its primary tabs become this panel's
    // secondary tabs.
    getOkCancelPanel().setSecondaryTabs(tabbedViewsPanel.tabbedOkCancelPanel.primaryTabs);
  }

  /**
   * Null only clears the field; both edit panels keep their previous contents. The group's parent
   * must be a Publication.
   */
  public void setPubViewGroup(ViewsGroup pubViewGroup) {
    this.pubViewGroup=pubViewGroup;
    if (this.pubViewGroup==null) return;
    Publication viewsGroup=(Publication)this.pubViewGroup.getParent();

    domainsEditPanel.setDomains(viewsGroup.getViews());
    // The views tab gets the database-wide views group, not the publication's own list.
    tabbedViewsPanel.setViewGroup((ViewsNode)(this.pubViewGroup.getDatabase().getViewsGroup()));
  }

  public DbObject getToolBarDomain() {
    return pubViewGroup;
  }

  public void newPubView() {
    getVisualDatabasePanel().newPubView();
  }

  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubViews(){
    getVisualDatabasePanel().deletePubViews();
  }

  /**
   * The toolbar delete button does the same as deletePubViews.
   */
  public void toolBarDelete() {
    deletePubViews();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeView(this);
  }
}
