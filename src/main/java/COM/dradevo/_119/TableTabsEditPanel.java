/*
 * Tabbed editor for one table, with Table, Properties, SQL and Data tabs that all work on the
 * table given to setTable. ok saves the properties, then requires both the table editor and the
 * data panel to accept before leaving edit mode and refreshing the SQL tab. Switching to the SQL
 * tab first saves any changed table so the statements are current. Table actions from the toolbar
 * and menus are forwarded either to the table editor tab or to the visual database panel.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TableTabsEditPanel extends TabbedEditPanel implements TableActions {
	Table table;
	TableEditPanel tableEditPanel = new TableEditPanel();
	TablePropertiesPanel tablePropertiesPanel = new TablePropertiesPanel();
	StatementsEditPanel statementsEditPanel = new StatementsEditPanel();
	TableDataPanel dataSQLEditPanel = new TableDataPanel();

	public TableTabsEditPanel() {
		try {
			jbInit();
			postInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		super.jbInit();
		// The change listener goes on the tab pane that getTabbedPane returns, so switching tabs
		// reaches tabs_stateChanged.
		getTabbedPane().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabs_stateChanged(e);
			}
		});
	}

	public void postInit() {
		addTab("Table", tableEditPanel);
		addTab("Properties", tablePropertiesPanel);
		addTab("SQL", statementsEditPanel);
		addTab("Data", dataSQLEditPanel);
	}

	public void setTable(Table table) {
		this.table = table;
		if (this.table == null) return;
		setStatusText("");
		tableEditPanel.setTable(this.table);
		tablePropertiesPanel.setTable(this.table);
		dataSQLEditPanel.setTable(this.table);
		statementsEditPanel.setDomain(this.table);
		// A new table opens in edit mode; an existing one opens read-only until edits are switched
		// on.
		setEdits(table.isNew());
	}

	public void refreshDataPanels() {
        // The Data tab is refreshed only while it is the visible tab; otherwise nothing happens.
        if (tabbedOkCancelPanel.getVisible() == dataSQLEditPanel) dataSQLEditPanel.refresh();
	}

	public boolean ok() {
        // Properties are saved before the other tabs are checked, so they are kept even when ok
        // returns false.
        tablePropertiesPanel.saveProperties();
		// The && short-circuits, so the data panel's ok is not called when the table editor
		// refuses.
		if (tableEditPanel.ok() && dataSQLEditPanel.ok()) {
			setEdits(false);
			// Passing the table again rebuilds the SQL tab from the now-saved table.
			statementsEditPanel.setDomain(table);
            return true;
        }
        setEdits(true);
        return false;
    }

	public void cancel() {
		super.cancel();
		tableEditPanel.cancel();
		dataSQLEditPanel.cancel();
	}

	public void deleteTable() {
		getVisualDatabasePanel().deleteTable();
	}

	public void toolBarDelete() {
		deleteTable();
	}

	public void newColumn() {
		tableEditPanel.newColumn();
	}

	public void deleteColumn() {
		tableEditPanel.deleteColumn();
	}

	public void newTable() {
		getVisualDatabasePanel().newTable();
	}

	public void newCheck() {
		getVisualDatabasePanel().newCheck();
	}

	public void newIndex() {
		getVisualDatabasePanel().newIndex();
	}

	public void newPrimaryKey() {
		getVisualDatabasePanel().newPrimaryKey();
	}

	public void importColumnHolder() {
		tableEditPanel.importColumnHolder();
	}

	public void exportColumnHolder() {
		tableEditPanel.exportColumnHolder();
	}

	public ImageIcon getToolBarIcon() {
		return ImageResources.getLargeTable(this);
	}

	public DbObject getToolBarDomain() {
		return table;
	}

    public void becameInvisible() {
        // Leaving this editor closes the data tab's connection; becameVisible on the tabbed
        // container calls this for the panel that was visible before.
        dataSQLEditPanel.closeConnection();
    }

	void tabs_stateChanged(ChangeEvent e) {
		// Opening the SQL tab saves the edited table first; any failure is shown in an
		// ErrorDialog, and the tab still opens.
		if (getTabbedPane().getSelectedComponent() instanceof StatementsEditPanel) {
			try {
				tableEditPanel.saveChangedTable();
			} catch(Exception ex) {
				new ErrorDialog(getFrame(), ex);
			}
		}
	}

	public void setEdits(boolean edits) {
		super.setEdits(edits);
		// The table editor tab is kept in step with the ok/cancel state set by the superclass.
		tableEditPanel.setEdits(edits);
	}
}
