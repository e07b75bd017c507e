/*
 * Builds the right-click menu for a database node and forwards each choice to the menu receiver.
 * The constructor first lays out every item under New plus Close, then setEnabled trims the menu
 * by database role: a target database loses Publication and gains a separator and Refresh Target,
 * a database that is neither target nor source loses Publication, and a source database keeps
 * everything. Each listener calls back into one of the package-private handlers, which cast
 * menuReceiver to DatabaseMenuActions. The SQL variants build an SqlPopupMenu over the same domain
 * and either merge it with this menu or return it alone.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DatabasePopupMenu extends DomainPopupMenu {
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
  public DatabasePopupMenu(DbObject domain) {
    // domain must be a Database, because setEnabled casts it.
    super(domain);
    // jbInit must run before setEnabled, because setEnabled removes menuNewPublication from the
    // New submenu and appends to popupDatabase; in the reverse order the removal would find
    // nothing and jbInit would then add Publication back for every database.
    try {
      jbInit();
      setEnabled();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    popupDatabase.setLabel("Database");
    menuNewAlias.setLabel("Alias");
    menuNewAlias.addActionListener(new MenuNewAliasListener(this));
    menuNewJarFile.setLabel("Jar File");
    menuNewJarFile.addActionListener(new MenuNewJarFileListener(this));
    menuNewStoreStatement.setLabel("Stored Statement");
    menuNewStoreStatement.addActionListener(new MenuNewStoredStatementListener(this));

    menuNew.setLabel("New");

    menuRefresh.setLabel("Refresh Target");
    menuRefresh.addActionListener(new MenuRefreshAdapter(this));
    menuNewTable.setLabel("Table");
    menuNewTable.addActionListener(new MenuNewTableListener(this));
    menuClose.setLabel("Close");
    menuClose.addActionListener(new CloseMenuListener(this));
    menuNewView.setLabel("View");
    menuNewView.addActionListener(new MenuNewViewListener(this));
    menuNewPublication.setLabel("Publication");
    menuNewPublication.addActionListener(new NewPublicationActionAdapter(this));
    // menuRefresh is not added here; setEnabled adds it, and only for target databases.
    popupDatabase.add(menuNew);
    popupDatabase.add(menuClose);
    menuNew.add(menuNewTable);
    menuNew.add(menuNewView);
    menuNew.add(menuNewStoreStatement);
    menuNew.add(menuNewJarFile);
    menuNew.add(menuNewAlias);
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
    Database database = (Database)domain;
    // Target is tested first, so a database that reports both target and source is handled as a
    // target and loses Publication.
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
    // The SQL menu gets the same receiver, so its actions reach the same handler as the database
    // items; the menu returned is the result of combinePopups over both menus.
    SqlPopupMenu popup =
        new SqlPopupMenu(domain);
    popup.setMenuReceiver(menuReceiver);
    return combinePopups(getPopupMenu(), popup.getPopupMenu());
  }

  public JPopupMenu getPopupSQLScripts() {
    SqlPopupMenu popup =
        new SqlPopupMenu(domain);
    popup.setMenuReceiver(menuReceiver);
    return popup.getPopupMenu();
  }

  /**
   * Every handler casts menuReceiver to DatabaseMenuActions, so the receiver must implement it.
   */
  void menuNewTable_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newTable();
  }

  /**
   * Reachable only for target databases, since menuRefresh is put on the menu only in that case.
   */
  void menuRefresh_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).refreshDatabase();
  }

  void menuClose_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).closeDatabase();
  }

  void menuNewAlias_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newAlias();
  }

  /**
   * Reachable only for a source database that is not also a target, the one case where setEnabled
   * leaves Publication in the New submenu.
   */
  void menuNewPublication_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newPublication();
  }

  void menuNewView_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newView();
  }

  void menuNewJarFile_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newJarFile();
  }

  void menuNewStoreStatement_actionPerformed(ActionEvent e) {
    ((DatabaseMenuActions)menuReceiver).newStoredStatement();
  }

}
