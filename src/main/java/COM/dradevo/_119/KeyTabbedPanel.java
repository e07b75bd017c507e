/*
 * setKey loads a key into both tabs. ok saves through saveToDisk, which writes the form into the
 * key before handing the key to the domain connection, then reloads the panel and refreshes the
 * key's tree image. A failed save reports the exception in an ErrorDialog and keeps edits flagged.
 * hasEdits clears the flag for any key that is not added, and cancel relies on that.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor for one table key with Key and SQL tabs. Switching to the SQL tab first copies pending
 * edits into the key.
 */
public class KeyTabbedPanel extends TabbedEditPanel implements KeyMenuReceiver {
  TableKey selectedKey;
  KeyEditPanel keyEditPanel = new KeyEditPanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public KeyTabbedPanel() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    // The listener is added before postInit adds the tabs, so it also hears the selection changes
    // that adding tabs causes; those find selectedKey null and do nothing.
    super.jbInit();
    getTabbedPane().addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabs_stateChanged(e);
      }
    });
  }
  public void postInit() {
    addTab("Key", keyEditPanel);
    addTab("SQL", statementsEditPanel);
  }
  public void setKey(TableKey key) {
    selectedKey = key;
    if (selectedKey == null) return;
    keyEditPanel.setKey(selectedKey);
    statementsEditPanel.setDomain(selectedKey);
  }
  public void newPrimaryKey() {
    keyEditPanel.newPrimaryKey();
  }
  public boolean hasEdits() {
    // A key that is not added never reports edits: the flag is cleared here, whatever the child
    // panels have set.
    if (selectedKey != null && selectedKey.isNotAdded())
      setEdits(false);
    return edits;
  }
  /**
   * Only a new key has edits, so cancelling drops it from the table and the tree.
   */
  public void cancel() {
    selectedKey.setStatusDeleted();
    setEdits(false);
    getVisualDatabasePanel().deleteKeyFromUI();
  }
  public boolean ok() {
    if (save()) {
      // Both tabs are reloaded from the saved key before the edit flag is cleared.
      setKey(selectedKey);
      setEdits(false);
      getVisualDatabasePanel().updateIndexImage(selectedKey);
      return true;
    }
    setEdits(true);
    return false;
  }
  public boolean save() {
    return saveToDisk();
  }
  public boolean saveToDisk() {
    try {
      // The form is copied into the key first, so the connection saves what is on screen.
      keyEditPanel.saveColumnsInformation();
      getDomainConnection().saveKey(selectedKey);
      return true;
    }
    catch (Exception ex) {
      new ErrorDialog(getFrame(), ex);
      return false;
    }
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeKey(this);
  }
  public DbObject getToolBarDomain() {
    return selectedKey;
  }
  public void newKey() {
    getVisualDatabasePanel().newKey();
  }
  public void deleteKey() {
    getVisualDatabasePanel().deleteKey();
  }
  public void toolBarDelete() {
    deleteKey();
  }
  void tabs_stateChanged(ChangeEvent e) {
    // Only an added key has its SQL regenerated; a saved key keeps the SQL that setKey loaded.
    if (getTabbedPane().getSelectedComponent() == statementsEditPanel && selectedKey != null && selectedKey.isAdded()) {
      keyEditPanel.saveColumnsInformation();
      statementsEditPanel.setDomain(selectedKey);
    }
  }
}
