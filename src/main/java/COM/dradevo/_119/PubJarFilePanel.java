/*
 * An editor for a publication jar file, with a tab for its settings, a tab for its SQL statements,
 * and the jar file's own tabs shown as secondary tabs. setPubJarFile loads all three editors. ok
 * saves through the domain connection and adds the jar file to the publication, while cancel marks
 * it deleted and removes it from the view. The edits flag tracks unsaved changes and is kept in
 * step with pubJarFileEditPanel.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

public class PubJarFilePanel extends TabbedPanelWithOkCancel implements PubJarFileMenuReceiver {
  PubJarFileEditPanel pubJarFileEditPanel = new PubJarFileEditPanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  JarFileTabbedPanel tabbedJarFilePanel;

  public PubJarFilePanel() {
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
    addTab("Publication Jar File", pubJarFileEditPanel);
    addTab("SQL", statementsEditPanel);

    // make the tabbed pane that goes in the ok and apply
    tabbedJarFilePanel = new JarFileTabbedPanel();
    getOkCancelPanel().setSecondaryTabs(tabbedJarFilePanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubJarFile(PubJarFile pubJarFile) {
    // A null argument leaves all editors as they were; otherwise edits is set from the jar file's
    // isAdded value.
    if (pubJarFile == null) return;
    pubJarFileEditPanel.setPubJarFile(pubJarFile);
    tabbedJarFilePanel.setJarFile(pubJarFile.getJarFile());
    statementsEditPanel.setDomain(pubJarFile);
    setEdits(pubJarFile.isAdded());
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeJarFile(this);
  }

  public void newPubJarFile() {
    getVisualDatabasePanel().newPubJarFile();
  }

  public void deletePubJarFile() {
    getVisualDatabasePanel().deletePubJarFile();
  }

  public DbObject getToolBarDomain() {
    return getPubJarFile();
  }

  public void toolBarDelete() {
    deletePubJarFile();
  }

  public PubJarFile getPubJarFile() {
    return pubJarFileEditPanel.getPubJarFile();
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    pubJarFileEditPanel.setEdits(edits);
  }

  public boolean hasEdits() {
    // A jar file whose isNotAdded is true clears the edits flag before it is reported.
    if (getPubJarFile() != null && getPubJarFile().isNotAdded()) setEdits(false);
    return edits;
  }

  public void cancel() {
    setEdits(false);
    getPubJarFile().setStatusDeleted();
    getVisualDatabasePanel().deletePubJarFileFromUI();
  }


  public boolean ok() {
    // After a good save, both editors are reloaded with the stored jar file; after a failed one,
    // edits stays on, so the panel still reports unsaved changes.
    if (save()) {
      setEdits(false);
      statementsEditPanel.setDomain(getPubJarFile());
      pubJarFileEditPanel.setPubJarFile(getPubJarFile());
      return true;
    }
    else {
      setEdits(true);
      return false;
    }
  }


  public boolean save() {
    return saveToDisk();
  }

  public boolean saveToDisk() {
    try {
      // saveDomain runs before addToPublication. An exception from either is shown through ErrorDialog
      // and gives false.
      getDomainConnection().saveDomain(getPubJarFile());
      getPubJarFile().addToPublication();
      setEdits(false);
      return true;
    } catch (Exception e) {
      new ErrorDialog(getFrame(), e);
      return false;
    }
  }

}
