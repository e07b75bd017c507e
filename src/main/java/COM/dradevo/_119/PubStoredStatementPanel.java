/*
 * Tabbed editor for one publication stored statement, with a detail tab and an SQL tab. An inner
 * StoredStatementPanel supplies its primary tabs as the OK/Cancel panel's secondary tabs, and
 * setPubStoredStatement fills all three parts. ok saves through the domain connection and then
 * adds the statement to its publication. cancel marks the statement deleted and drops it from the
 * UI.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

public class PubStoredStatementPanel extends  TabbedPanelWithOkCancel  implements PubStoredStatementActions {
  PubStoredStatementEditPanel  pubStoredStatementEditPanel   = new PubStoredStatementEditPanel ();
  StoredStatementPanel tabbedStoredStatementPanel;
  StatementsEditPanel  statementsEditPanel       = new StatementsEditPanel ();

  public PubStoredStatementPanel() {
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
    addTab("Publication Stored Statement",pubStoredStatementEditPanel);
    addTab("SQL",statementsEditPanel);
    tabbedStoredStatementPanel = new StoredStatementPanel();
    getOkCancelPanel().setSecondaryTabs(tabbedStoredStatementPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubStoredStatement(PubStoredStatement stmt) {
    // A null statement is ignored, and the panels keep their previous content.
    if (stmt == null) return;
    pubStoredStatementEditPanel.setPubStoredStatement(stmt);
    tabbedStoredStatementPanel.setStoredStatement(stmt.getStoredStatement());
    statementsEditPanel.setDomain(stmt);
    // A newly added statement starts with edits on, so it counts as unsaved until ok or cancel.
    setEdits(stmt.isAdded());
  }

  public PubStoredStatement getPubStoredStatement() {
    return pubStoredStatementEditPanel.getPubStoredStatement();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeStoredStatement( this );
  }

  public  void newPubStoredStatement() {
    getVisualDatabasePanel().newPubStoredStatement();
  }
  public void deletePubStoredStatement() {
    getVisualDatabasePanel().deletePubStoredStatement();
  }

  public DbObject getToolBarDomain() {
    return getPubStoredStatement();
  }

  public void toolBarDelete() {  deletePubStoredStatement();  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    pubStoredStatementEditPanel.setEdits(edits);

  }

  public boolean hasEdits() {
    // The flag is cleared once the statement is no longer in the added state; otherwise the
    // current flag is returned unchanged.
    if (getPubStoredStatement() != null && getPubStoredStatement().isNotAdded())
      setEdits(false);
    return edits;
  }
  /**
   * Edits are cleared before the statement is discarded, so hasEdits no longer reports work for
   * it.
   */
  public void cancel() {
    setEdits(false);
    getPubStoredStatement().setStatusDeleted();
    getVisualDatabasePanel().deletePubStoredStatementFromUI();
  }

  /**
   * After a successful save, both tabs are reloaded from the saved statement. On failure, edits
   * stay on so the changes are not treated as saved.
   */
  public boolean ok() {
    if (save() ) {
      setEdits(false);
      statementsEditPanel.setDomain(getPubStoredStatement());
      pubStoredStatementEditPanel.setPubStoredStatement(getPubStoredStatement());

      return true;
    }
    else {  setEdits(true);
            return false;
    }
  }
   public boolean save() {
    return saveToDisk();
   }

  /**
   * addToPublication runs only after saveDomain succeeds. Exceptions go to ErrorDialog, and false is
   * returned.
   */
  public boolean saveToDisk() {
    try  {
      getDomainConnection().saveDomain(getPubStoredStatement());
      getPubStoredStatement().addToPublication();
      setEdits(false);
      return true;
    }
    catch (Exception exc) {  new ErrorDialog (getFrame(), exc);    }
    return false;

  }
}
