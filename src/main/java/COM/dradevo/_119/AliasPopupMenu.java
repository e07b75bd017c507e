/*
 * Builds a Swing popup for one alias, with a New submenu holding an Alias item and a Delete Alias
 * item below it. Each handler casts the inherited menuReceiver to AliasEntity and calls newAlias
 * or deleteAlias on it.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of one alias: New > Alias and Delete Alias, for an AliasEntity receiver.
 */
public class AliasPopupMenu extends DomainPopupMenu {
  JPopupMenu popupAlias = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem aliasMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public AliasPopupMenu(DbObject domain) {
    super(domain);
    try {
      // An exception from jbInit is printed and not rethrown, so construction still returns a
      // menu.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    popupAlias.setLabel("Alias");
    menu1.setLabel("New");
    aliasMenu.setLabel("Alias");
    menuDelete.setLabel("Delete Alias");
    aliasMenu.addActionListener(new AliasMenuListener(this));
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });
    // Adding menu1 before menuDelete puts the New submenu above Delete Alias.
    popupAlias.add(menu1);
    popupAlias.add(menuDelete);
    menu1.add(aliasMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupAlias;
  }

  /**
   * A receiver that is not an AliasEntity makes this cast throw ClassCastException.
   */
  void aliasMenu_actionPerformed(ActionEvent e) {
    ((AliasEntity)menuReceiver).newAlias();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((AliasEntity)menuReceiver).deleteAlias();
  }
}
