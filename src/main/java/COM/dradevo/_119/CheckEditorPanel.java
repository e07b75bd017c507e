package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor panel for a check constraint, with a tab for the check definition and a tab for its SQL.
 * The code that is unique deals with the activation of the tabs in the UI.
 *
 */
public class CheckEditorPanel extends TabbedEditPanel implements CheckReceiver
{
  CheckConstraint selectedCheck;
  ConditionEditPanel checkEditPanel = new ConditionEditPanel();  // Location 0
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();  //Location 1

  public CheckEditorPanel()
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
    // Registered before postInit adds the tabs.
    getTabbedPane().addChangeListener(new ChangeListener()
      {
        public void stateChanged (ChangeEvent e)
        {
          tabs_stateChanged(e);
        }
      }
    );
  }

  public void postInit()
  {
    // Insertion order sets the tab indexes: Check first, then SQL.
    addTab("Check", checkEditPanel);
    addTab("SQL", statementsEditPanel);
  }

  /**
   * Maintains a record of the currently selected check constraint and passes it
   * to the check editor and the ddl panel.
   * @param d, the newly selected check.
   */
  public void setCheck(CheckConstraint d)
  {
    selectedCheck = d;
    // A null check clears the selection but leaves both child panels showing the previous check.
    if (selectedCheck == null)
    {
      return;
    }
    checkEditPanel.setCheck(selectedCheck);
    statementsEditPanel.setDomain(selectedCheck);
  }

  /**
  Since the value of a check cannot be null, deletion and canceling are the same action.
  */
  public void cancel()
  {
    // Requires a selected check. The check is marked deleted before the edit flag is cleared and
    // it is removed from the tree.
    selectedCheck.setStatusDeleted();
    setEdits(false);
    getVisualDatabasePanel().deleteCheckFromUI();
  }

  public void endEdits()
  {
  }

  public boolean ok()
  {
    // On success the child panels reload from the saved check and the tree refreshes. On failure
    // the edit flag stays set so unsaved changes are kept.
    if (save()) //database update occured
    {
      checkEditPanel.setCheck(selectedCheck);
      statementsEditPanel.setDomain(selectedCheck);
      setEdits(false);
      getVisualDatabasePanel().updateTreeView(null, null);
      return true;
    } else
    {
      setEdits(true);
      return false;
    }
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
      // The editor's definition is copied into the check before saveDomain writes it. Any
      // exception goes to ErrorDialog and returns false.
      checkEditPanel.saveDefinition();
      getDomainConnection().saveDomain(selectedCheck);
      setEdits(false);
    }
    catch (Exception ex)
    {
      new ErrorDialog(getFrame(), ex);
      return false;
    }
    return true;
  }

  public ImageIcon getToolBarIcon()
  {
    return ImageResources.getLargeCheck(this);
  }

  public DbObject getToolBarDomain()
  {
    return selectedCheck;
  }

  public void newCheck()
  {
    getVisualDatabasePanel().newCheck();
  }

  public void deleteCheck()
  {
    getVisualDatabasePanel().deleteCheck();
  }

  /**
   * Called by the ChangeListener added to the tabbed pane in jbInit.  In this function
   * the checkEditPanel saves its state any time the SQL tab is selected in the tabbed pane
   * to ensure that all changes have been stored in the domain
   * and can be pushed into the ddl
   * @param e, the change event.
   */
  void tabs_stateChanged(ChangeEvent e)
  {
    // Only selecting the SQL tab saves the definition. A failure is reported, but the tab still
    // changes.
    if (getTabbedPane().getSelectedComponent() instanceof StatementsEditPanel)
    {
      try
      {
        checkEditPanel.saveDefinition();
      }
      catch (Exception ex)
      {
        new ErrorDialog(getFrame(), ex);
      }
    }
  }

  public void toolBarDelete()
  {
    deleteCheck();
  }
}
