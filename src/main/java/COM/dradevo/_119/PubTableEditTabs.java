/*
 * Two-tab editor for a PubTable: a publication table tab and an SQL statements tab, plus toolbar
 * actions for new and delete. setPubTable loads the same table into both tabs, and the edit flag
 * is mirrored into the publication table tab. Leaving the first tab flushes pending column edits.
 * ok and save write the columns, save the table through the session, add it to its publication and
 * invalidate its keys cache.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PubTableEditTabs extends TabbedPanelWithOkCancel implements PubTableActions
{

	PubTablePanel
	  pubTableEditPanel = new PubTablePanel();

	StatementsEditPanel
	  statementsEditPanel = new StatementsEditPanel();

  public PubTableEditTabs()
  {
	  try
	  {
		  // jbInit registers the tab change listener before postInit adds the two tabs. A failure
		  // in either step is only printed, and the panel may be left partly built.
		  jbInit();
		  postInit();
	  }
	  catch(Exception e)
  	  {
		  e.printStackTrace();
	  }
  }

  public void jbInit() throws Exception
  {
	super.jbInit();

	getTabbedPane().addChangeListener(
	   new ChangeListener()
	   {
		public void stateChanged(ChangeEvent e)
		{
			tabs_stateChanged(e);
		}
	  }
	);

  }

  public void postInit()
  {
    addTab("Publication Table",pubTableEditPanel);
    addTab("SQL",statementsEditPanel);
  }

  public void setPubTable(PubTable pubTable)
  {
	// A null table is ignored, and both tabs keep showing the previous table.
	if (pubTable == null)
	    return;

	pubTableEditPanel.setPubTable(pubTable);

	statementsEditPanel.setDomain(pubTable);

	// The edit flag starts set only for a table that reports isAdded.
	setEdits(pubTable.isAdded());
  }

  public ImageIcon getToolBarIcon()
  {
	return ImageResources.getLargeTable(this);
  }

  public void newPubTable()
  {
    getVisualDatabasePanel().newPubTable();
  }

  public void toolBarDelete()
  {
    deletePubTable();
  }

  public void deletePubTable()
  {
    getVisualDatabasePanel().deletePubTable();
  }

  public DbObject getToolBarDomain()
  {
    return getPubTable();
  }

  public PubTable getPubTable()
  {
    return pubTableEditPanel.getPubTable();
  }

  public void setEdits(boolean value)
  {
	super.setEdits(value);
	pubTableEditPanel.setEdits(value);
  }

  public boolean hasEdits()
  {
	// A table that is not added has its flag cleared before the flag is returned.
	if(getPubTable()!=null
	   && getPubTable().isNotAdded())
	  setEdits(false);

	return edits;
  }

  public void cancel()
  {
	// Unlike TableEditPanel.cancel, every cancel marks the table deleted and removes it from the
	// UI, whatever its status. A publication table must be set.
	setEdits(false);
	getPubTable().setStatusDeleted();
	getVisualDatabasePanel().deletePubTableFromUI();
  }

  public boolean ok()
  {
	if(save())
	{
	  setEdits(false);
	  // After a successful save, both tabs are reloaded from the same table. A failed save keeps
	  // the flag set.
	  statementsEditPanel.setDomain(getPubTable());
	  pubTableEditPanel.setPubTable(getPubTable());

	  return true;
	}
	else
	{
	  setEdits(true);
	  return false;
	}
  }

  public boolean save()
  {
	return saveToDisk();
  }

  public boolean saveToDisk()
  {
	try
	{
	  // Steps run in order: columns, table through the session, publication membership, then keys
	  // cache. An exception at any step skips the remaining steps.
	  pubTableEditPanel.saveColumnsForTable();

	  getDomainConnection().saveDomain(getPubTable());

	  getPubTable().addToPublication();

	  getPubTable().invalidateKeysCache();

	  setEdits(false);

	  return true;
	}
	catch(Exception e)
	{
	  // Any exception is passed to ErrorDialog with the frame, and the save reports false.
	  new ErrorDialog(getFrame(),e);
	  return false;
	}
  }

  void tabs_stateChanged(ChangeEvent e)
  {
	// Moving to any tab other than the PubTablePanel panel flushes pending column edits; failures are
	// ignored.
	if(!(getTabbedPane().getSelectedComponent() instanceof PubTablePanel))
	{
	  try
	  {
		pubTableEditPanel.saveColumnsForTable();
	  }
	  catch(Exception ex){}
	}

  }
}
