package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tabbed editor for a publication view group. Toolbar new and delete go to the visual database
 * panel.
 */
public class PublicationViewsPanel extends _1568 implements _1507{
  _1371 pubViewGroup;
  _1520 domainsEditPanel=new _1520();
  _1581 tabbedViewsPanel;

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

  /**
   * tabbedViewsPanel must exist before its primary tabs are handed to the OK/Cancel panel as
   * secondary tabs.
   */
  public void postInit() {
    addTab("Publication Views", domainsEditPanel);
    tabbedViewsPanel=new _1581();
    getOkCancelPanel().setSecondaryTabs(tabbedViewsPanel.tabbedOkCancelPanel.primaryTabs);
  }

  /**
   * Null only clears the field; both edit panels keep their previous contents. The group's parent
   * must be a _1392.
   */
  public void setPubViewGroup(_1371 pubViewGroup) {
    this.pubViewGroup=pubViewGroup;
    if (this.pubViewGroup==null) return;
    _1392 viewsGroup=(_1392)this.pubViewGroup.getParent();

    domainsEditPanel.setDomains(viewsGroup.getViews());
    tabbedViewsPanel.setViewGroup((_1255)(this.pubViewGroup.getDatabase().getViewsGroup()));
  }

  public _1652 getToolBarDomain() {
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

  public void toolBarDelete() {
    deletePubViews();
  }

  public ImageIcon getToolBarIcon() {
    return _1492.getLargeView(this);
  }
}
