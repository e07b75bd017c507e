/*
 * Builds a popup for an alias group with a New submenu holding an Alias item, plus a Delete
 * Aliases item. The constructor runs jbInit, which labels the items, hooks each one to a handler
 * and nests them. Each handler forwards the click to the inherited menuReceiver. getPopupMenu
 * returns the built popup.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup with New > Alias and Delete Aliases. Both actions go to menuReceiver, which must be a
 * AliasActions or the cast fails.
 */
public class AliasGroupMenu extends DomainPopupMenu {

  // the ui
  JPopupMenu popupAliasGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newAliasMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public AliasGroupMenu(DbObject domain) {
    super(domain);
    // An exception here is only printed, so construction still completes with whatever part of the
    // menu was built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    menu1.setLabel("New");
    newAliasMenu.setLabel("Alias");
    menuDelete.setLabel("Delete Aliases");
    popupAliasGroup.setLabel("Aliases");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });
    newAliasMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newAliasMenu_actionPerformed(e);
      }
    });
    popupAliasGroup.add(menu1);
    popupAliasGroup.add(menuDelete);
    menu1.add(newAliasMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupAliasGroup;
  }

  /**
   * A null menuReceiver would throw NullPointerException here when the item is clicked.
   */
  void newAliasMenu_actionPerformed(ActionEvent e) {
    ((AliasActions)menuReceiver).newAlias();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((AliasActions)menuReceiver).deleteAliases();
  }

}
