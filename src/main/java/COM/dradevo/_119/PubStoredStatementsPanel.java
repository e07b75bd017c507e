/*
 * Group view of a publication's stored statements. The primary tab lists the statements the
 * publication holds. The secondary tabs come from a StoredStatementGroupPanel bound to the
 * database's stored statements group. New and delete requests go to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the stored statements of a publication, with the database's stored statements
 * as secondary tabs.
 */
public class PubStoredStatementsPanel extends TabbedPanelWithOkCancel implements PubStoredStatementGroupActions {
  /**
   * Group node this panel is bound to. It supplies both the publication and the database.
   */
  StoredStatementsGroup pubStoredStatementGroup;
  DomainsPanel domainsEditPanel = new DomainsPanel();
  StoredStatementGroupPanel tabbedStoredStatementsPanel;

  public PubStoredStatementsPanel() {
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
    addTab("Publication Stored Statements", domainsEditPanel);
    tabbedStoredStatementsPanel = new StoredStatementGroupPanel();
    // Shows the database-wide statement tabs beside the publication list.
    getOkCancelPanel().setSecondaryTabs(tabbedStoredStatementsPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubStoredStatementGroup(StoredStatementsGroup group) {
    pubStoredStatementGroup = group;
    if (pubStoredStatementGroup == null) return;
    // The list shows the publication's statements.
    domainsEditPanel.setDomains(group.getPublication().getStoredStatements());
    // The database's group is cast to StoredStatementsFolder for the secondary tabs.
    tabbedStoredStatementsPanel.setStoredStatementGroup((StoredStatementsFolder) group.getDatabase().getStoredStatementsGroup());
  }

  public DbObject getToolBarDomain() {
    return pubStoredStatementGroup;
  }

  public void newPubStoredStatement() {
    getVisualDatabasePanel().newPubStoredStatement();
  }

  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deletePubStoredStatements() {
    getVisualDatabasePanel().deletePubStoredStatements();
  }

  public void toolBarDelete() {
    deletePubStoredStatements();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeStoredStatement(this);
  }
}
