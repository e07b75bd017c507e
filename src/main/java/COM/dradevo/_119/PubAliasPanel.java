/*
 * Tabbed editor for a publication alias: the alias-field and SQL tabs are its own, and an embedded
 * AliasEditor supplies its primary tabs as this panel's secondary tabs. setPubAlias loads one
 * alias into all three editors. ok saves the alias through the domain connection, adds it to its
 * publication and reloads the tabs on success. cancel marks the alias deleted and removes it from
 * the tree.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

public class PubAliasPanel extends TabbedPanelWithOkCancel implements PubAliasActions {
  PubAliasEditPanel pubAliasEditPanel = new PubAliasEditPanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();
  AliasEditor tabbedAliasPanel;

  public PubAliasPanel() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    addTab("Publication Alias", pubAliasEditPanel);
    addTab("SQL", statementsEditPanel);

    // Built with no alias; setPubAlias later hands it the alias of the selected publication alias.
    tabbedAliasPanel = new AliasEditor(null, null);

    // hand the alias panel's primary tabs over as our secondary tabs
    getOkCancelPanel().setSecondaryTabs(tabbedAliasPanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubAlias(PublicationAliasNode newVal) {
    // A null argument is ignored, leaving the previous alias loaded.
    if (newVal == null) {
      return;
    }
    pubAliasEditPanel.setPubAlias(newVal);
    statementsEditPanel.setDomain(newVal);
    tabbedAliasPanel.setAlias(newVal.getAlias());
    // Edits start enabled only for an alias whose isAdded() is true.
    setEdits(newVal.isAdded());
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeAlias(this);
  }

  public void newPubAlias() {
    getVisualDatabasePanel().newPubAlias();
  }

  public void deletePubAlias() {
    getVisualDatabasePanel().deletePubAlias();
  }

  public DbObject getToolBarDomain() {
    return getPubAlias();
  }

  public void toolBarDelete() {
    deletePubAlias();
  }

  public PublicationAliasNode getPubAlias() {
    return pubAliasEditPanel.getPubAlias();
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    pubAliasEditPanel.setEdits(edits);
  }

  public boolean hasEdits() {
    // Has a side effect: an alias reported as not added forces edits off before the inherited
    // edits flag is returned.
    if (getPubAlias() != null && getPubAlias().isNotAdded()) {
      setEdits(false);
    }
    return edits;
  }

  /**
   * Needs a loaded alias, because getPubAlias() is dereferenced.
   */
  public void cancel() {
    // mark the alias deleted and remove it from the tree
    setEdits(false);
    getPubAlias().setStatusDeleted();
    getVisualDatabasePanel().deletePubAliasFromUI();
  }

  public boolean ok() {
    if (save()) {
      setEdits(false);
      statementsEditPanel.setDomain(getPubAlias());
      pubAliasEditPanel.setPubAlias(getPubAlias());
      return true;
    }
    else {
      // A failed save turns edits back on, so the changes can be saved again.
      setEdits(true);
      return false;
    }
  }

  public boolean save() {
    return saveToDisk();
  }

  public boolean saveToDisk() {
    try {                                          
      // The domain is saved before it is added to its publication; an exception from either step
      // opens a modal ErrorDialog and returns false.
      getDomainConnection().saveDomain(getPubAlias());
      getPubAlias().addToPublication();
      setEdits(false);
      return true;
    }
    catch (Exception e) {
      new ErrorDialog(getFrame(), e);
      return false;
    }
  }
}
