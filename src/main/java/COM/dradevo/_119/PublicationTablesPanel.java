package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Panel for a publication's tables. Toolbar delete and selection go through pubTablesEditPanel and
 * the visual database panel.
 */
public class PublicationTablesPanel extends TabbedPanelWithOkCancel implements PublicationTableActions {

  // the data
  TablesGroup pubTableGroup;

  // the ui
  TablesEditPanel tabbedTablesPanel;
  PubTablesPanel pubTablesEditPanel = new PubTablesPanel();

  public PublicationTablesPanel() {
    super();
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  // ui
  public void jbInit() throws Exception {
    super.jbInit();
  }

  /**
   * Must run after jbInit; setPubTableGroup depends on tabbedTablesPanel, which is created here.
   */
  public void postInit() {

    // add our edit panel
    addTab("Publication Tables", pubTablesEditPanel);

    // add our helper panel
    tabbedTablesPanel = new TablesEditPanel();

    // get the buttons on correctly
    getOkCancelPanel().setSecondaryTabs( tabbedTablesPanel.tabbedOkCancelPanel.primaryTabs );
  }

  // data
  public void setPubTableGroup(TablesGroup pubTableGroup) {

    // A null group is stored, but the panels keep their earlier contents. The group's parent must
    // be a Publication.
    this.pubTableGroup = pubTableGroup;
    if (this.pubTableGroup == null)
      return;

    // set up the pubPanel
    Publication pub = (Publication) this.pubTableGroup.getParent();
    pubTablesEditPanel.setPublication(pub);

    // set up tables panel
    tabbedTablesPanel.setTableGroup( (TablesNode) this.pubTableGroup.getDatabase().getTablesGroup() );
  }

  // This panel needs to override this
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeTable(this); // not really based on our Domain
  }

  public DbObject getToolBarDomain() {
    return pubTableGroup;
  }

  // external interface
  public void newPubTable() {
    getVisualDatabasePanel().newPubTable();
  }

  public void deletePubTables() {
    getVisualDatabasePanel().deletePubTables();
  }

  // PublicationTableActions
  public Vector getSelectedDomains() {
    return pubTablesEditPanel.getSelectedDomains();
  }

  public void toolBarDelete() {
    deletePubTables();
  }

}
