/*
 * Editor for one table index with three tabs: columns, properties and SQL. setIndex pushes the
 * selected TableIndex into all three sub-panels. ok and save copy the edits back into the index
 * and hand it to the domain connection. cancel marks the index deleted and removes it from the
 * visual database panel. Switching to the SQL tab first copies the column and property edits into
 * the index, so the statements panel works from current values.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IndexPanel extends TabbedEditPanel implements IndexOperations {
  TableIndex selectedIndex;
  IndexEditPanel indexEditPanel =new IndexEditPanel();
  PageSettingsPanel indexPropertiesPanel = new PageSettingsPanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public IndexPanel()
  {
    try
    {
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception
  {
    super.jbInit();
    getTabbedPane().addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        IndexPanel.this.tabs_stateChanged(e);
      }
    });
  }
  public void postInit()
  {
    addTab("Index",indexEditPanel);
    addTab("Properties",indexPropertiesPanel);
    addTab("SQL",statementsEditPanel);
  }
  public void setIndex(TableIndex index)
  {
    this.selectedIndex = index;
    // A null index is stored, but the sub-panels keep showing the previous index.
    if (this.selectedIndex == null) return;
    indexEditPanel.setIndex(this.selectedIndex);
    indexPropertiesPanel.initializeUI(this.selectedIndex);
    statementsEditPanel.setDomain(this.selectedIndex);
  }
  public void setEdits(boolean edits)
  {
    // The edit flag reaches the tabbed panel and the two editable sub-panels; the SQL panel is not
    // told.
    super.setEdits(edits);
    indexEditPanel.setEdits(edits);
    indexPropertiesPanel.setEdits(edits);
  }
  /**
   * Does nothing here; hasEdits and save still call it before reading state.
   */
  public void endEdits()
  {
  }
  public boolean hasEdits()
  {
    endEdits();
    // An index that is not yet added clears the edit flag, so hasEdits returns false for it
    // whatever was edited.
    if (selectedIndex != null)
      if (selectedIndex.isNotAdded())
        setEdits(false);
    return edits;
  }
  public void cancel()
  {
    // Requires a selected index; it is marked deleted before its UI entry is removed.
    selectedIndex.setStatusDeleted();
    setEdits(false);
    getVisualDatabasePanel().deleteIndexFromUI();
  }
  public boolean ok()
  {
    if (save())
    {
      // On success the column and SQL tabs are refreshed from the saved index and its toolbar
      // image is updated.
      indexEditPanel.setIndex(selectedIndex);
      statementsEditPanel.setDomain(selectedIndex);
      setEdits(false);
      getVisualDatabasePanel().updateIndexImage(selectedIndex);
      return true;
    }
    // On failure the edit flag is forced on, so the panel still reports unsaved edits.
    setEdits(true);
    return false;
  }
  public boolean save()
  {
    endEdits();
    return saveToDisk();
  }
  public boolean saveToDisk()
  {
    try
    {
      // Edits are copied into the index before the connection saves it. On any failure a ErrorDialog
      // window is shown and the edit flag is left as it was.
      indexEditPanel.saveColumnsInformation();
      indexPropertiesPanel.saveProperties(selectedIndex);
      getDomainConnection().saveIndex(selectedIndex);
      setEdits(false);
      return true;
    }
    catch (Exception ex)
    {
      new ErrorDialog(
        getFrame(),
        ex);
      return false;
    }
  }
  public ImageIcon getToolBarIcon()
  {
    return ImageResources.getLargeIndex(this);
  }
  public DbObject getToolBarDomain()
  {
    return selectedIndex;
  }
  public void newIndex()
  {
    getVisualDatabasePanel().newIndex();
  }
  public void newPrimaryKey()
  {
    indexEditPanel.newPrimaryKey();
  }
  public void deleteIndex()
  {
    getVisualDatabasePanel().deleteIndex();
  }
  public void toolBarDelete()
  {
    deleteIndex();
  }
  void tabs_stateChanged(ChangeEvent e)
  {
    // Index 2 is the SQL tab, the third tab added in postInit.
    if (getTabbedPane().getSelectedIndex() == 2)
    {
      indexEditPanel.saveColumnsInformation();
      indexPropertiesPanel.saveProperties(selectedIndex);
    }
  }
}
