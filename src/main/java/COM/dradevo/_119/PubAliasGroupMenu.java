/*
 * Builds a publication-alias popup: a New submenu holding an Alias item, plus a Delete item. The
 * constructor runs jbInit to label, wire and nest the items. Each handler forwards the click to
 * the inherited menuReceiver, calling newPubAlias or deletePubAlias. The popup itself is given no
 * label here.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup with New > Alias and Delete. Both actions go to menuReceiver, which must be a PubAliasActions or the
 * cast fails.
 */
public class PubAliasGroupMenu extends DomainPopupMenu {

  // the ui
  JPopupMenu popupPubAliasGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newAliasMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public PubAliasGroupMenu(DbObject domain) {
    super(domain);
    // A failure in jbInit is printed and swallowed, which leaves the menu partly built.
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
    menuDelete.setLabel("Delete");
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
    popupPubAliasGroup.add(menu1);
    popupPubAliasGroup.add(menuDelete);
    menu1.add(newAliasMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupPubAliasGroup;
  }

  /**
   * menuReceiver must be set before a click, or this call throws NullPointerException.
   */
  void newAliasMenu_actionPerformed(ActionEvent e) {
    ((PubAliasActions)menuReceiver).newPubAlias();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((PubAliasActions)menuReceiver).deletePubAlias();
  }

}
