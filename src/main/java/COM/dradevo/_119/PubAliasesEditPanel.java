/*
 * Tabbed panel for a publication's alias group. It shows the publication's aliases in a single
 * domains tab and forwards new and delete actions to the visual database panel. It also builds a
 * separate AliasGroupEditor whose tabs are shown as secondary tabs, and setPubAliasGroup points
 * that editor at the database's aliases group.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

public class PubAliasesEditPanel extends TabbedPanelWithOkCancel implements PubAliasActions {
	AliasGroup pubAliasGroup;
	DomainsPanel domainsEditPanel = new DomainsPanel();
	AliasGroupEditor tabbedAliasesPanel;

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
		tabbedAliasesPanel = new AliasGroupEditor();
		// The primary tabs of a separate AliasGroupEditor are shown as the secondary tabs of this panel's
		// ok/cancel panel.
		getOkCancelPanel().setSecondaryTabs(tabbedAliasesPanel.tabbedOkCancelPanel.primaryTabs);
	}

	public void setPubAliasGroup(AliasGroup pubAliasGroup) {
		this.pubAliasGroup = pubAliasGroup;

		// A null group is stored but leaves both the domains list and the secondary editor showing
		// whatever they showed before.
		if (this.pubAliasGroup == null) return;

		// The group's parent must be a Publication and the database's aliases group must be an
		// AliasesNode; anything else makes a cast throw ClassCastException.
		Publication pubModel = (Publication) this.pubAliasGroup.getParent();
		domainsEditPanel.setDomains(pubModel.getAliases());
		tabbedAliasesPanel.setAliasGroup((AliasesNode) this.pubAliasGroup.getDatabase().getAliasesGroup());
	}

	public DbObject getToolBarDomain() {
		return pubAliasGroup;
	}

	public void newPubAlias() {
		getVisualDatabasePanel().newPubAlias();
	}

	public Vector getSelectedDomains() {
		return domainsEditPanel.getSelectedDomains();
	}

	public void deletePubAlias() {
		// The single-delete action, the toolbar delete and deletePubAliases all lead to the same
		// deletePubAliases call on the visual database panel.
		deletePubAliases();
	}

	public void deletePubAliases() {
		getVisualDatabasePanel().deletePubAliases();
	}

	public void toolBarDelete() {
		deletePubAliases();
	}

	public ImageIcon getToolBarIcon() {
		return ImageResources.getLargeAlias(this);
	}
}
