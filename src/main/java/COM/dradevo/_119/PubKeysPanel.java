/*
 * Group view of a publication table's keys. It lists every key entry of the parent table. New
 * foreign key and delete requests from the menu or toolbar go to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the keys of a publication table.
 */
public class PubKeysPanel extends TabbedPanelWithOkCancel implements PubKeysGroupMenuReceiver {
  PubKeysGroup pubKeyGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public PubKeysPanel() {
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
    addTab("Publication Keys", domainsEditPanel);
  }

  public void setPubKeyGroup(PubKeysGroup pubKeyGroup) {
    this.pubKeyGroup = pubKeyGroup;
    if (this.pubKeyGroup == null) return;
    // PubTable.getKeys loads the list on first use, both plain keys and foreign keys.
    domainsEditPanel.setDomains(pubKeyGroup.getParentTable().getKeys());
  }

  public DbObject getToolBarDomain() {
    return pubKeyGroup;
  }

  public void newPubForeignKey() {
    getVisualDatabasePanel().newPubForeignKey();
  }

  /**
   * Hands out the rows currently picked in the list.
   */
  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubForeignKeys() {
    getVisualDatabasePanel().deletePubForeignKeys();
  }

  public void toolBarDelete() {
    deletePubForeignKeys();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeKey(this);
  }
}
