package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class StoredStatementGroupPanel extends _1423   implements _2910 {
  _2958 StoredStatementGroup;
  _1520  domainsEditPanel = new _1520 ();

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
   * stored statements of the parent, which must be a _1419.
   */
  public void setStoredStatementGroup(_2958 group) {
    StoredStatementGroup = group;
    if (StoredStatementGroup == null) return;
    _1419 db = (_1419)StoredStatementGroup.getParent();
    domainsEditPanel.setDomains(db.getStoredStatements());
  }

  public _1652 getToolBarDomain() {
  return StoredStatementGroup;
  }

  public  void newStoredStatement() {  getVisualDatabasePanel().newStoredStatement();  }

  public Vector getSelectedDomains() {
    return domainsEditPanel.getSelectedDomains();
  }

  public void deleteStoredStatements()  { getVisualDatabasePanel().deleteStoredStatements(); }
  /**
   * The toolbar delete always acts on every selected statement through deleteStoredStatements.
   */
  public void toolBarDelete()  { deleteStoredStatements(); }
  public ImageIcon getToolBarIcon() {  return _1492.getLargeStoredStatement( this );  }
}
