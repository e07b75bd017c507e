package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Tab panel listing the publication aliases. Single delete, toolbar delete and multiple delete all
 * run the same multi-delete.
 */
public class PubAliasesEditPanel extends _1568 implements _1316 {
	_1648 pubAliasGroup;
	_1520 domainsEditPanel = new _1520();
	_1361 tabbedAliasesPanel;

	public PubAliasesEditPanel() {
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
		addTab("Publication Aliases", domainsEditPanel);
		tabbedAliasesPanel = new _1361();
		// The primary tabs of a separate _1361 are shown as the secondary tabs of this panel's
		// ok/cancel panel.
		getOkCancelPanel().setSecondaryTabs(tabbedAliasesPanel.tabbedOkCancelPanel.primaryTabs);
	}

	/**
	 * With a null group, the field is cleared but both panels keep their previous contents.
	 */
	public void setPubAliasGroup(_1648 pubAliasGroup) {
		this.pubAliasGroup = pubAliasGroup;

		if (this.pubAliasGroup == null) return;

		_1392 pubModel = (_1392) this.pubAliasGroup.getParent();
		domainsEditPanel.setDomains(pubModel.getAliases());
		tabbedAliasesPanel.setAliasGroup((_1585) this.pubAliasGroup.getDatabase().getAliasesGroup());
	}

	public _1652 getToolBarDomain() {
		return pubAliasGroup;
	}

	public void newPubAlias() {
		getVisualDatabasePanel().newPubAlias();
	}

	public Vector getSelectedDomains() {
		return domainsEditPanel.getSelectedDomains();
	}

	public void deletePubAlias() {
		deletePubAliases();
	}

	public void deletePubAliases() {
		getVisualDatabasePanel().deletePubAliases();
	}

	public void toolBarDelete() {
		deletePubAliases();
	}

	public ImageIcon getToolBarIcon() {
		return _1492.getLargeAlias(this);
	}
}
