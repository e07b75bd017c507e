package COM.dradevo._119;

import javax.swing.ImageIcon;

/**
 * Editor for one jar file: its name, schema, path and class path flag, a class runner and its SQL.
 * Saving installs a new jar, replaces a saved one with a new path, or only changes its class path
 * flag.
 */
public class JarFileTabbedPanel extends TabbedEditPanel implements JarFileActions {
  JarFile jarFile;
  JarFilePanel jarFilePanel = new JarFilePanel();
  ClassExecutePanel classExecutePanel = new ClassExecutePanel();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public JarFileTabbedPanel() {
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
    addTab("Jar File", jarFilePanel);
    addTab("Execute", classExecutePanel);
    addTab("SQL", statementsEditPanel);
  }
  /**
   * The jar file panel marks edits while it fills its path field, so the flag is set after it.
   */
  public void setJarFile(JarFile jar) {
    jarFile = jar;
    if (jarFile == null) return;
    jarFilePanel.setJarFile(jarFile);
    classExecutePanel.setJarFile(jarFile);
    statementsEditPanel.setDomain(jarFile);
    setEdits(jarFile.isAdded());
  }
  public void setEdits(boolean edits) {
    super.setEdits(edits);
    jarFilePanel.setEdits(edits);
  }
  public void cancel() {
    setEdits(false);
    if (jarFile.isAdded()) {
      jarFile.setStatusDeleted();
      getVisualDatabasePanel().deleteJarFileFromUI();
    }
    else setJarFile(jarFile);
  }
  public boolean ok() {
    if (save()) {
      setJarFile(jarFile);
      return true;
    }
    setEdits(true);
    return false;
  }
  public boolean save() {
    return saveToDisk();
  }
  /**
   * saveFields applies the class path flag itself; a new jar gets it again once installed, since
   * only installed jars can be on the class path.
   */
  public boolean saveToDisk() {
    try {
      boolean installed = !jarFile.isAdded();
      if (jarFilePanel.saveFields()) {
        if (installed) {
          getDomainConnection().replaceJarFile(jarFile);
        }
        else {
          getDomainConnection().saveJarFile(jarFile);
          jarFilePanel.processClasspath();
        }
      }
      return true;
    }
    catch (Exception e) {
      new ErrorDialog(getFrame(), e);
      return false;
    }
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeJarFile(this);
  }
  public DbObject getToolBarDomain() {
    return jarFile;
  }
  public void newJarFile() {
    getVisualDatabasePanel().newJarFile();
  }
  public void deleteJarFile() {
    getVisualDatabasePanel().deleteJarFile();
  }
  public void toolBarDelete() {
    deleteJarFile();
  }
}
