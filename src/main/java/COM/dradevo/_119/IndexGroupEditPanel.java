/*
 * Tabbed editor for an index folder. Its one "Indexes" tab lists the indexes of the folder's
 * parent table, and new or delete requests from the popup menu or toolbar are passed to the visual
 * database panel. The constructor runs jbInit and then postInit, so the tab exists before
 * setIndexGroup fills it.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class IndexGroupEditPanel extends TabbedEditPanel implements IndexMenuReceiver {
	IndexesFolder indexGroup;
	DomainsPanel domainsEditPanel = new DomainsPanel();

	public IndexGroupEditPanel() {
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
		addTab("Indexes", domainsEditPanel);
	}

	/**
	 * A null folder is stored but the list keeps its old content; otherwise the parent must be a
	 * Table or the cast throws ClassCastException.
	 */
	public void setIndexGroup(IndexesFolder indexGroup) {
		this.indexGroup = indexGroup;
        if(this.indexGroup == null)
            return;
		Table table = (Table) this.indexGroup.getParent();
		domainsEditPanel.setDomains(table.getIndexes());
	}

        public DbObject getToolBarDomain()
        {
            return indexGroup;
        }

      	public void newIndex()
        {
        	getVisualDatabasePanel().newIndex();
        }


    public Vector getSelectedDomains()
        {
			return domainsEditPanel.getSelectedDomains();
        }


        public void deleteIndexes()
        {
        	getVisualDatabasePanel().deleteIndexes();
        }

		/**
		 * The toolbar Delete button removes indexes in the same way as the popup menu's Delete
		 * Indexes item.
		 */
		public void toolBarDelete()
        {
        	deleteIndexes();
        }


        public ImageIcon getToolBarIcon()
        {
        	return ImageResources.getLargeIndex(this);
        }



}
