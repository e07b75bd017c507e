/*
 * Tabbed editor for one Database with an SQL tab and a Statistics tab. setDatabase passes the
 * database to both tab panels. The create, refresh and close menu commands are forwarded to
 * getVisualDatabasePanel(). Query cancelling and statistics flags are forwarded to the matching
 * tab panel.
 */
package COM.dradevo._119;

import javax.swing.ImageIcon;

public class DatabaseEditor extends TabbedEditPanel
  implements DatabaseMenuActions {

  Database database;

  SqlPanel databaseEditPanel = new SqlPanel();
  StatisticsPanel statisticsEditPanel = new StatisticsPanel();

  public DatabaseEditor() {
    super();
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception{
    super.jbInit();
  }
  /**
   * Tabs are added in this order, so "Database" is the first tab.
   */
  public void postInit() {
    addTab("Database",databaseEditPanel);
    addTab("Statistics",statisticsEditPanel);
  }
  /**
   * A null database is stored but returns early, so both tabs keep their previous database and the
   * status text is left unchanged.
   */
  public void setDatabase(Database database) {
    this.database = database;
    if (database==null)
      return;
    databaseEditPanel.setDatabase(database);
    statisticsEditPanel.setDatabase(database);
    setStatusText("");
  }
  public void newAlias() {
    getVisualDatabasePanel().newAlias();
  }
  public void newTable() {
    getVisualDatabasePanel().newTable();
  }
  public void newView() {
    getVisualDatabasePanel().newView();
  }
  public void newJarFile() {
    getVisualDatabasePanel().newJarFile();
  }
  public void newStoredStatement() {
    getVisualDatabasePanel().newStoredStatement();
  }
  public void newPublication() {
    getVisualDatabasePanel().newPublication();
  }
  public void newDatabase() {
    getVisualDatabasePanel().newDatabase();
  }
  public void refreshDatabase() {
    getVisualDatabasePanel().refreshDatabase();
  }
  public void closeDatabase() {
    getVisualDatabasePanel().closeDatabase();
  }
  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeDatabase(this);
  }
  /**
   * Null until setDatabase receives a non-null database.
   */
  public DbObject getToolBarDomain() {
    return database;
  }
  public void toolBarHome() {

  }
  /**
   * Delete is always disabled for this editor.
   */
  public boolean enableDelete() {
    return false;
  }
  public void stopCurrentlyExecutingQuery() {
    databaseEditPanel.stopCurrentlyExecutingQuery();
  }
  public void setUseStatistics(boolean useStatistics) {
    statisticsEditPanel.setUseStatistics(useStatistics);
  }
  public void setNeedMoreStats(boolean needMoreStats) {
    statisticsEditPanel.setNeedMoreStats(needMoreStats);
  }
}
