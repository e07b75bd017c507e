/*
 * Tabbed editor for a single stored statement, with a detail tab and an SQL tab. Switching to the
 * SQL tab saves the detail fields with false. ok runs saveFields(true) and then the domain
 * connection's saveStoredStatement, reloading both tabs on success. cancel marks the statement
 * deleted and removes it from the UI. hasEdits derives the edit flag from whether the statement is
 * still in the added state.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StoredStatementPanel extends TabbedEditPanel implements StoredStatementMenuReceiver {
  StoredStatementEditPanel  statementEditPanel  = new StoredStatementEditPanel ();
  StatementsEditPanel  statementsEditPanel = new StatementsEditPanel ();

  public StoredStatementPanel() {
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
    // Registered before postInit adds the tabs, so the change events raised while the tabs are
    // added also reach tabs_stateChanged.
    getTabbedPane().addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        tabs_stateChanged(evt);
      }
    });
  }

  public void postInit() {
    addTab("Stored Statement",statementEditPanel);
    addTab("SQL",statementsEditPanel);
  }

  public StoredStatementObject getStoredStatement() {
    return statementEditPanel.getStoredStatement();
  }

  /**
   * statement must not be null, because isAdded is called on it. Edits are switched on for a newly
   * added statement.
   */
  public void setStoredStatement(StoredStatementObject statement) {
    statementEditPanel.setStoredStatement(statement);
    statementsEditPanel.setDomain(statement);
    setEdits(statement.isAdded());
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    statementEditPanel.setEdits(edits);
  }

  /**
   * The flag is forced to false for a statement that is no longer added, and to true in every
   * other case, including a null statement.
   */
  public boolean hasEdits() {
    if (getStoredStatement() != null && getStoredStatement().isNotAdded())
      setEdits(false);
    else
      setEdits(true);
    return edits;
  }

  public void cancel() {
    getStoredStatement().setStatusDeleted();
    setEdits(false);
    getVisualDatabasePanel().deleteStoredStatementFromUI();
  }

  public boolean ok() {
    if (save()) {
      statementsEditPanel.setDomain(getStoredStatement());
      setEdits(false);
      return true;
    }
    else {
      setEdits(true);
      return false;
    }

  }
  public boolean save() {
    return saveToDisk();
  }

  public boolean saveToDisk() {
    // saveFields(true) has to succeed first; if it returns false, no database call is made.
    if (!statementEditPanel.saveFields(true)) return false;
    try {
      getDomainConnection().saveStoredStatement(getStoredStatement());
      // Reloading the saved statement refreshes both tabs and resets edits from its added state.
      setStoredStatement(getStoredStatement());
      return true;
    }
    catch (Exception exc) {  new ErrorDialog(getFrame(), exc);    }
    return false;
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeStoredStatement( this );
  }

  public DbObject getToolBarDomain() {
  return getStoredStatement();
}

  public void toolBarDelete() {  deleteStoredStatement();  }
  public  void newStoredStatement() {
    getVisualDatabasePanel().newStoredStatement();
  }
  public void deleteStoredStatement() {
    getVisualDatabasePanel().deleteStoredStatement();
  }

  public void recompileStatement() {
  statementEditPanel.recompileStatement();
  }

  /**
   * Selecting the SQL tab (StatementsEditPanel) first saves the edit fields with false.
   */
  void tabs_stateChanged(ChangeEvent evt) {
    if (getTabbedPane().getSelectedComponent() instanceof StatementsEditPanel)
      statementEditPanel.saveFields(false);
  }
}
