package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the checks of a publication table; they go with the table, so there is
 * nothing to add or delete here.
 */
public class PubChecksPanel extends TabbedPanelWithOkCancel {
  PubChecksGroup pubCheckGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public PubChecksPanel() {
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
    addTab("Publication Checks", domainsEditPanel);
  }

  public void setPubCheckGroup(PubChecksGroup pubCheckGroup) {
    this.pubCheckGroup = pubCheckGroup;
    if (this.pubCheckGroup == null) return;
    domainsEditPanel.setDomains(pubCheckGroup.getParentTable().getChecks());
  }

  public DbObject getToolBarDomain() {
    return pubCheckGroup;
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeCheck(this);
  }

  public boolean enableNew() {
    return false;
  }

  public boolean enableDelete() {
    return false;
  }
}
