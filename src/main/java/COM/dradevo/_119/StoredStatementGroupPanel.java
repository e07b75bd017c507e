/*
 * Single-tab panel that lists every stored statement of the group's parent database. It routes
 * new, delete and toolbar actions for the group to the visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class StoredStatementGroupPanel extends TabbedEditPanel   implements StoredStatementGroupMenuReceiver {
  /**
   * Holds the last group passed to setStoredStatementGroup, including null, and is returned as the
   * toolbar domain.
   */
  StoredStatementsFolder StoredStatementGroup;
  DomainsPanel  domainsEditPanel = new DomainsPanel ();

  public StoredStatementGroupPanel() {
    try  {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    addTab("Stored Statements", domainsEditPanel);
  }
  /**
   * A null group is stored but returns early, leaving the list unchanged. The list shows all
   * stored statements of the parent, which must be a Database.
   */
  public void setStoredStatementGroup(StoredStatementsFolder group) {
    StoredStatementGroup = group;
    if (StoredStatementGroup == null) return;
    Database db = (Database)StoredStatementGroup.getParent();
    domainsEditPanel.setDomains(db.getStoredStatements());
  }

  public DbObject getToolBarDomain() {
  return StoredStatementGroup;
  }

  public  void newStoredStatement() {  getVisualDatabasePanel().newStoredStatement();  }

  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deleteStoredStatements()  { getVisualDatabasePanel().deleteStoredStatements(); }
  /**
   * Toolbar delete behaves exactly like deleteStoredStatements.
   */
  public void toolBarDelete()  { deleteStoredStatements(); }
  public ImageIcon getToolBarIcon() {  return ImageResources.getLargeStoredStatement( this );  }
}
