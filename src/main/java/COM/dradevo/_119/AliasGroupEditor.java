/*
 * Shows the aliases of one database in a single tab and forwards new and delete requests to the
 * main panel; setAliasGroup fills the list from the node's database, and getSelectedDomains hands
 * out the current list selection.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class AliasGroupEditor
	extends TabbedEditPanel implements AliasActions {
	AliasesNode aliasGroup;
	DomainsPanel domainsEditPanel= new DomainsPanel();

	public AliasGroupEditor(){
		try {
			jbInit();
			postInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception
	{
		super.jbInit();
	}

	public void postInit() {
		addTab("Aliases", domainsEditPanel);
	}

	public void setAliasGroup(AliasesNode adlog){
			aliasGroup=adlog;
			// A null node leaves the list as it was.
			if(aliasGroup==null)
					return;
		Database db=aliasGroup.getDatabase();
		domainsEditPanel.setDomains(db.getAliases());
	}

	public DbObject getToolBarDomain(){
		return aliasGroup;
	}
	public void newAlias(){
		getVisualDatabasePanel().newAlias();
	}

	public Vector getSelectedDomains() {
		return domainsEditPanel.getSelectedDomains();
	}

	public void deleteAliases(){
		getVisualDatabasePanel().deleteAliases();
	}
	public void toolBarDelete(){
		deleteAliases();
	}
	public ImageIcon getToolBarIcon(){
		return ImageResources.getLargeAlias(this);
	}
}
