package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Tabbed editor for one publication jar file, with an SQL tab for its statements.
 */
public class PubJarFilePanel extends _1568 implements _2901 {
  _2854 pubJarFileEditPanel = new _2854();
  _1441 statementsEditPanel = new _1441();

  _2920 tabbedJarFilePanel;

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
    tabbedJarFilePanel = new _2920();
    // The jar-file panel's tabs become the secondary tabs of the ok/cancel panel.
    // tabbedJarFilePanel must exist before this line.
    getOkCancelPanel().setSecondaryTabs(tabbedJarFilePanel.tabbedOkCancelPanel.primaryTabs);
  }

  public void setPubJarFile(_2962 pubJarFile) {
    // A null argument leaves the panel showing the previous jar file.
    if (pubJarFile == null) return;
    pubJarFileEditPanel.setPubJarFile(pubJarFile);
    tabbedJarFilePanel.setJarFile(pubJarFile.getJarFile());
    statementsEditPanel.setDomain(pubJarFile);
    // The edits flag follows isAdded() of the given jar file.
    setEdits(pubJarFile.isAdded());
  }

  public ImageIcon getToolBarIcon() {
    return _1492.getLargeJarFile(this);
  }

  public void newPubJarFile() {
    getVisualDatabasePanel().newPubJarFile();
  }

  public void deletePubJarFile() {
    getVisualDatabasePanel().deletePubJarFile();
  }

  public _1652 getToolBarDomain() {
    return getPubJarFile();
  }

  public void toolBarDelete() {
    deletePubJarFile();
  }

  public _2962 getPubJarFile() {
    return pubJarFileEditPanel.getPubJarFile();
  }

  public void setEdits(boolean edits) {
    super.setEdits(edits);
    pubJarFileEditPanel.setEdits(edits);
  }

  public boolean hasEdits() {
    // A jar file reporting isNotAdded has its edits flag cleared before the flag is returned.
    if (getPubJarFile() != null && getPubJarFile().isNotAdded()) setEdits(false);
    return edits;
  }

  /**
   * Requires a current jar file. Cancel marks it deleted and removes it from the UI.
   */
  public void cancel() {
    setEdits(false);
    getPubJarFile().setStatusDeleted();
    getVisualDatabasePanel().deletePubJarFileFromUI();
  }


  public boolean ok() {
    // On failure, edits stays true so the panel still reports unsaved changes.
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
      // saveDomain runs before addToPublication. An exception from either is shown through _1431
      // and gives false.
      getDomainConnection().saveDomain(getPubJarFile());
      getPubJarFile().addToPublication();
      setEdits(false);
      return true;
    } catch (Exception e) {
      new _1431(getFrame(), e);
      return false;
    }
  }

}
