package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Shows a check constraint of a publication table: the check goes with the table, so there is
 * nothing to edit here.
 */
public class PubCheckPanel extends TabbedPanelWithOkCancel {
  PubCheck pubCheck;
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public PubCheckPanel() {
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
    addTab("SQL", statementsEditPanel);
  }

  public void setPubCheck(PubCheck check) {
    pubCheck = check;
    if (pubCheck == null) return;
    statementsEditPanel.setDomain(pubCheck.getCheck());
  }

  public DbObject getToolBarDomain() {
    return pubCheck;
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
