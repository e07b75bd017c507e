/*
 * setKeyGroup fills the single Keys tab from the table that owns the folder, and New, Delete and
 * the toolbar delete are all passed on to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * List of a table's keys, with New and Delete acting through the main panel.
 */
public class KeysGroupPanel extends TabbedEditPanel implements KeysGroupMenuReceiver {
  KeysFolder keyGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();

  public KeysGroupPanel() {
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
    addTab("Keys", domainsEditPanel);
  }
  public void setKeyGroup(KeysFolder keyGroup) {
    this.keyGroup = keyGroup;
    if (this.keyGroup == null) return;
    // The folder's parent must be a Table or this cast throws ClassCastException; a null folder
    // returns before here and leaves the previous list shown.
    domainsEditPanel.setDomains(((Table)this.keyGroup.getParent()).getKeys());
  }
  public DbObject getToolBarDomain() {
    return keyGroup;
  }
  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }
  public void newKey() {
    getVisualDatabasePanel().newKey();
  }
  public void deleteKeys() {
    getVisualDatabasePanel().deleteKeys();
  }
  /**
   * The toolbar delete maps to deleteKeys, the same call as the popup's Delete Keys.
   */
  public void toolBarDelete() {
    deleteKeys();
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeKey(this);
  }
}
