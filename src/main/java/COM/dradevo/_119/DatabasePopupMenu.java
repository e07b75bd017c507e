package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DatabasePopupMenu extends _1480 {
  JPopupMenu popupDatabase = new JPopupMenu();
  JMenu menuNew = new JMenu();
  JMenuItem menuNewTable = new JMenuItem();
  JMenuItem menuClose = new JMenuItem();
  JMenuItem menuRefresh = new JMenuItem();

  JMenuItem menuNewView = new JMenuItem();
  JMenuItem menuNewPublication = new JMenuItem();
  JMenuItem menuNewAlias = new JMenuItem();
  JMenuItem menuNewJarFile = new JMenuItem();
  JMenuItem menuNewStoreStatement = new JMenuItem();

  /**
   * Construct the popup menu
   * (Database items)
   * New
   *   > Table
   *   > View
   *   > Stored Statement
   *   > Jar File
   *   > Alias
   *  Publication (for source database only)
   * Close
   *
   * The following items appear after a separator for the target database
   * Refresh Target
   */
  public DatabasePopupMenu(_1652 domain) {
    // domain must be a _1419, because setEnabled casts it.
    super(domain);
    try {
      jbInit();
      // setEnabled must run after jbInit, since it removes and adds items that jbInit built.
      setEnabled();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    popupDatabase.setLabel("Database");
    menuNewAlias.setLabel("Alias");
    menuNewAlias.addActionListener(new _2856(this));
    menuNewJarFile.setLabel("Jar File");
    menuNewJarFile.addActionListener(new _2778(this));
    menuNewStoreStatement.setLabel("Stored Statement");
    menuNewStoreStatement.addActionListener(new _2911(this));

    menuNew.setLabel("New");

    // Refresh Target is prepared here but only added for a target database, in setEnabled.
    menuRefresh.setLabel("Refresh Target");
    menuRefresh.addActionListener(new _1272(this));
    menuNewTable.setLabel("Table");
    menuNewTable.addActionListener(new _1417(this));
    menuClose.setLabel("Close");
    menuClose.addActionListener(new _1545(this));
    menuNewView.setLabel("View");
    menuNewView.addActionListener(new _2924(this));
    menuNewPublication.setLabel("Publication");
    menuNewPublication.addActionListener(new _1238(this));
    popupDatabase.add(menuNew);
    popupDatabase.add(menuClose);
    menuNew.add(menuNewTable);
    menuNew.add(menuNewView);
    menuNew.add(menuNewStoreStatement);
    menuNew.add(menuNewJarFile);
    menuNew.add(menuNewAlias);
    // Publication is added last under New, so removing it leaves the other items in order.
    menuNew.add(menuNewPublication);
  }

  public JPopupMenu getPopupMenu() {
    return popupDatabase;
  }

  /**
   * Adjust the items on the popup menu according to the type
   * Target database disables "New Publication"
   * Source database leaves all items enabled
   */
  public void setEnabled() {
    _1419 database = (_1419)domain;
    // Target database: New Publication is removed, then a separator and Refresh Target are
    // appended. A database that is neither target nor source loses only New Publication. A source
    // database keeps every item.
    if (database.isTargetDatabase()) {
      menuNew.remove(menuNewPublication);
      popupDatabase.addSeparator();
      popupDatabase.add(menuRefresh);
    } else if (!database.isSourceDatabase()) {
      menuNew.remove(menuNewPublication);
    }
  }

  // SQL Scripting
  public JPopupMenu getPopupMenuWithSQL() {
    // A new SQL scripts menu is built on every call and given the same receiver, so its actions
    // reach the same handler.
    _1661 popup =
        new _1661(domain);
    popup.setMenuReceiver(menuReceiver);
    return combinePopups(getPopupMenu(), popup.getPopupMenu());
  }

  public JPopupMenu getPopupSQLScripts() {
    _1661 popup =
        new _1661(domain);
    popup.setMenuReceiver(menuReceiver);
    return popup.getPopupMenu();
  }

  /**
   * Every handler casts menuReceiver to _1539, so the receiver must implement it.
   */
  void menuNewTable_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newTable();
  }

  void menuRefresh_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).refreshDatabase();
  }

  void menuClose_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).closeDatabase();
  }

  void menuNewAlias_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newAlias();
  }

  void menuNewPublication_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newPublication();
  }

  void menuNewView_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newView();
  }

  void menuNewJarFile_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newJarFile();
  }

  void menuNewStoreStatement_actionPerformed(ActionEvent e) {
    ((_1539)menuReceiver).newStoredStatement();
  }

}
