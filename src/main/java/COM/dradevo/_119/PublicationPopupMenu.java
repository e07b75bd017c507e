/*
 * Builds the context menu for a publication. It holds a New submenu, a delete item, a separator
 * and a copy-file item. Each handler forwards to the menu receiver cast to PublicationMenuActions.
 * The constructor runs jbInit and then postInit, and any exception is printed rather than thrown.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PublicationPopupMenu extends DomainPopupMenu {
  JPopupMenu popupPublication = new JPopupMenu();
  JMenuItem menuDeletePublication = new JMenuItem();
  JMenu menu1 = new JMenu();
  JMenuItem newTableMenu = new JMenuItem();
  JMenuItem newViewMenu = new JMenuItem();
  JMenuItem newJarFileMenu = new JMenuItem();
  JMenuItem newStoredStatementMenu = new JMenuItem();
  JMenuItem newAliasMenu = new JMenuItem();
  JMenuItem copyFileMenu = new JMenuItem();
  JMenuItem newPublicationMenu = new JMenuItem();

  /**
   * If jbInit throws, postInit is skipped and the menu may be only partly filled.
   */
  public PublicationPopupMenu(DbObject v) {
    super(v);
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Labels and listeners are set first; the add calls at the end alone decide the order in which
   * items appear.
   */
  public void jbInit() throws Exception  {
    popupPublication.setLabel("Publication");
    menuDeletePublication.setLabel("Delete Publication");
    // Delete and copy-file go through the separate listener classes DeletePublicationActionAdapter and CopyFileMenuListener, which receive
    // this menu; the other items use inline listeners.
    menuDeletePublication.addActionListener(new DeletePublicationActionAdapter(this));
    menu1.setLabel("New");
    newTableMenu.setLabel("Table");
    // Each inline listener only forwards the event to the matching handler method below.
    newTableMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newTableMenu_actionPerformed(event);
      }
    });
    newViewMenu.setLabel("View");
    newViewMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newViewMenu_actionPerformed(event);
      }
    });
    newJarFileMenu.setLabel("Jar File");
    newJarFileMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newJarFileMenu_actionPerformed(event);
      }
    });
    newStoredStatementMenu.setLabel("Stored Statement");
    newStoredStatementMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newStoredStatementMenu_actionPerformed(event);
      }
    });
    copyFileMenu.setLabel("Create Copy File");
    newPublicationMenu.setLabel("Publication");
    newPublicationMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newPublicationMenu_actionPerformed(event);
      }
    });
    copyFileMenu.addActionListener(new CopyFileMenuListener(this));
    newAliasMenu.setLabel("Alias");
    newAliasMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        newAliasMenu_actionPerformed(event);
      }
    });
    // The top level shows the New submenu, Delete Publication, a separator, then Create Copy File.
    popupPublication.add(menu1);
    popupPublication.add(menuDeletePublication);
    popupPublication.addSeparator();
    popupPublication.add(copyFileMenu);
    // The New submenu shows Publication, a separator, then Table, View, Stored Statement, Jar File
    // and Alias.
    menu1.add(newPublicationMenu);
    menu1.addSeparator();
    menu1.add(newTableMenu);
    menu1.add(newViewMenu);
    menu1.add(newStoredStatementMenu);
    menu1.add(newJarFileMenu);
    menu1.add(newAliasMenu);
  }

  /**
   * Empty hook run after jbInit; as a public method, a subclass can override it to adjust the
   * built menu.
   */
  public void postInit() {
  }

  /**
   * Returns the one menu built in the constructor, not a new one on each call.
   */
  public JPopupMenu getPopupMenu() {
    return popupPublication;
  }

  /**
   * Every handler casts menuReceiver to PublicationMenuActions, so a receiver of any other type throws
   * ClassCastException when the item is chosen.
   */
  void menuDeletePublication_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).deletePublication();
  }


  void copyFileMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).createCopyFile();
  }

  /**
   * Asks the receiver for a new publication, even though the menu belongs to an existing one.
   */
  void newPublicationMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPublication();
  }

  /**
   * The table, view, jar file, stored statement and alias handlers each ask the receiver for a new
   * item of that kind.
   */
  void newTableMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPubTable();
  }

  void newViewMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPubView();
  }

  void newJarFileMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPubJarFile();
  }

  void newStoredStatementMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPubStoredStatement();
  }

  void newAliasMenu_actionPerformed(ActionEvent event) {
    ((PublicationMenuActions)menuReceiver).newPubAlias();
  }
}
