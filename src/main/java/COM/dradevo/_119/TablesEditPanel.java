/*
 * Lists every table of a database in a single tab, for the database of the tables group given to
 * setTableGroup. New and delete requests, including the toolbar delete, are forwarded to the
 * visual database panel.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class TablesEditPanel extends TabbedEditPanel implements TableMenuReceiver {
	TablesNode tableGroup;
	DomainsPanel domainsEditPanel = new DomainsPanel();

	public TablesEditPanel() {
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
	}

	public void postInit() {
		addTab("Tables", domainsEditPanel);
	}

	public void setTableGroup(TablesNode tableGroup) {
		this.tableGroup = tableGroup;

		// A null group is stored, so the toolbar domain becomes null, but the list keeps its
		// previous tables.
		if (this.tableGroup == null) return;

		Database database = this.tableGroup.getDatabase();
		domainsEditPanel.setDomains(database.getTables());
	}

	public DbObject getToolBarDomain() {
		return tableGroup;
	}

	public void newTable() {
		getVisualDatabasePanel().newTable();
	}

	public Vector getSelectedDomains() {
		return domainsEditPanel.getSelectedDomains();
	}

	public void deleteTables() {
		getVisualDatabasePanel().deleteTables();
	}

	public void toolBarDelete() {
		deleteTables();
	}

	public ImageIcon getToolBarIcon() {
		return ImageResources.getLargeTable(this);
	}
}
