/*
 * Edits one publication index. Its primary tabs are the index chooser and the SQL, and the
 * secondary tabs are borrowed from a separate IndexPanel bound to the underlying TableIndex. The
 * entry itself lives in pubIndexPanel, and getPubIndex reads it from there. ok saves through the
 * domain connection, adds the entry to its parent table's indexes and binds the tabs again. cancel
 * marks the entry deleted and removes it from the UI.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Tabbed editor for one publication index, with the index's own tabs as secondary tabs.
 */
public class PubIndexTabbedPanel extends TabbedPanelWithOkCancel implements PubIndexActions, PubIndexMenuReceiver {
  /**
   * Holds the entry being edited. This panel keeps no PubIndex field of its own.
   */
  PubIndexPanel pubIndexPanel = new PubIndexPanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();
  IndexPanel tabbedIndexPanel;

  public PubIndexTabbedPanel() {
    try {
      jbInit();
      postInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    addTab("Publication Index", pubIndexPanel);
    addTab("SQL", statementsEditPanel);
    tabbedIndexPanel = new IndexPanel();
    // Shows the index's own editor tabs next to the publication tabs without copying them.
    getOkCancelPanel().setSecondaryTabs(tabbedIndexPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubIndex(PubIndex pubIndex) {
    // A null entry is ignored and the tabs keep their previous content.
    if (pubIndex == null) return;
    pubIndexPanel.setPubIndex(pubIndex);
    tabbedIndexPanel.setIndex(pubIndex.getIndex());
    statementsEditPanel.setDomain(pubIndex);
    setEdits(pubIndex.isAdded());
  }

  public PubIndex getPubIndex() {
    return pubIndexPanel.getPubIndex();
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeIndex(this);
  }

  public void newPubIndex() {
    getVisualDatabasePanel().newPubIndex();
  }

  public void deletePubIndex() {
    getVisualDatabasePanel().deletePubIndex();
  }

  public DbObject getToolBarDomain() {
    return getPubIndex();
  }

  public void toolBarDelete() {
    deletePubIndex();
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    // The edit flag is mirrored into pubIndexPanel so both panels agree.
    pubIndexPanel.setEdits(edits);
  }

  public boolean hasEdits() {
    // An entry that is not added has nothing pending, so the flag is cleared first.
    if (getPubIndex() != null && getPubIndex().isNotAdded()) setEdits(false);
    return edits;
  }

  /**
   * Cancel discards the new index entry.
   */
  public void cancel() {
    setEdits(false);
    getPubIndex().setStatusDeleted();
    getVisualDatabasePanel().deletePubIndexFromUI();
  }

  public boolean ok() {
    if (save()) {
      setEdits(false);
      // The SQL tab and the chooser are bound again so they show the saved entry.
      statementsEditPanel.setDomain(getPubIndex());
      pubIndexPanel.setPubIndex(getPubIndex());
      return true;
    }
    setEdits(true);
    return false;
  }

  public boolean save() {
    return saveToDisk();
  }

  /**
   * The entry joins its table's indexes only after the ALTER PUBLICATION has run.
   */
  public boolean saveToDisk() {
    try {
      getDomainConnection().saveDomain(getPubIndex());
      getPubIndex().getParent().addIndex(getPubIndex());
      setEdits(false);
      return true;
    } catch (Exception e) {
      new ErrorDialog(getFrame(), e);
      return false;
    }
  }
}
