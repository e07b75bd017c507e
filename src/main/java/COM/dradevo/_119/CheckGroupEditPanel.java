/*
 * Tabbed editor for a check group. Its one "Checks" tab lists the checks of the group's parent
 * table, and new or delete requests from the popup menu or toolbar are passed to the visual
 * database panel. The constructor runs jbInit and then postInit, so the tab exists before
 * setCheckGroup fills it.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CheckGroupEditPanel extends TabbedEditPanel implements CheckMenuReceiver {
	CheckGroup checkGroup;
	DomainsPanel domainsEditPanel = new DomainsPanel();

	public CheckGroupEditPanel() {
		try {
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		super.jbInit();
	}

	public void postInit()
	{
		addTab("Checks", domainsEditPanel);
	}

	/**
	 * A null group is stored but leaves the list showing its old content; otherwise the parent
	 * must be a Table or the cast throws ClassCastException.
	 */
	public void setCheckGroup(CheckGroup checkGroup) {
		this.checkGroup = checkGroup;
        if(this.checkGroup == null)
            return;
		Table table = (Table) this.checkGroup.getParent();
		domainsEditPanel.setDomains(table.getChecks());
	}

        public DbObject getToolBarDomain()
        {
            return checkGroup;
        }

      	public void newCheck()
        {
        	getVisualDatabasePanel().newCheck();
        }


        public Vector getSelectedDomains()
        {
			return domainsEditPanel.getSelectedDomains();
        }


        public void deleteChecks()
        {
        	getVisualDatabasePanel().deleteChecks();
        }

		/**
		 * The toolbar Delete button deletes checks in the same way as the popup menu's Delete
		 * Checks item.
		 */
		public void toolBarDelete()
        {
        	deleteChecks();
        }


        public ImageIcon getToolBarIcon()
        {
        	return ImageResources.getLargeCheck(this);
        }



}
