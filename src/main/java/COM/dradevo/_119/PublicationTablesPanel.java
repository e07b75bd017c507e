package COM.dradevo._119;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Panel for a publication's tables. Toolbar delete and selection go through pubTablesEditPanel and
 * the visual database panel.
 */
public class PublicationTablesPanel extends _1568 implements _1342 {

  // the data
  _1527 pubTableGroup;

  // the ui
  _1676 tabbedTablesPanel;
  _1506 pubTablesEditPanel = new _1506();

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
    tabbedTablesPanel = new _1676();

    // get the buttons on correctly
    getOkCancelPanel().setSecondaryTabs( tabbedTablesPanel.tabbedOkCancelPanel.primaryTabs );
  }

  // data
  public void setPubTableGroup(_1527 pubTableGroup) {

    // A null group is stored, but the panels keep their earlier contents. The group's parent must
    // be a _1392.
    this.pubTableGroup = pubTableGroup;
    if (this.pubTableGroup == null)
      return;

    // set up the pubPanel
    _1392 pub = (_1392) this.pubTableGroup.getParent();
    pubTablesEditPanel.setPublication(pub);

    // set up tables panel
    tabbedTablesPanel.setTableGroup( (_1452) this.pubTableGroup.getDatabase().getTablesGroup() );
  }

  // This panel needs to override this
  public ImageIcon getToolBarIcon() {
    return _1492.getLargeTable(this); // not really based on our Domain
  }

  public _1652 getToolBarDomain() {
    return pubTableGroup;
  }

  // external interface
  public void newPubTable() {
    getVisualDatabasePanel().newPubTable();
  }

  public void deletePubTables() {
    getVisualDatabasePanel().deletePubTables();
  }

  // _1342
  public Vector getSelectedDomains() {
    return pubTablesEditPanel.getSelectedDomains();
  }

  public void toolBarDelete() {
    deletePubTables();
  }

}
