package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Shows a primary or unique key of a publication table: the key goes with the table, so there is
 * nothing to edit here.
 */
public class PubKeyPanel extends TabbedPanelWithOkCancel {
  PubKey pubKey;
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public PubKeyPanel() {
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

  public void setPubKey(PubKey key) {
    pubKey = key;
    if (pubKey == null) return;
    statementsEditPanel.setDomain(pubKey.getKey());
  }

  public DbObject getToolBarDomain() {
    return pubKey;
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeKey(this);
  }

  public boolean enableNew() {
    return false;
  }

  public boolean enableDelete() {
    return false;
  }
}
