/*
 * Popup for the publication stored statement group, with a "New > Stored Statement" item and a
 * Delete item. Each item is wired through an anonymous listener to a handler that casts the menu
 * receiver and calls its new action or its delete-all action. getPopupMenu returns the one popup
 * built in the constructor.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubStoredStatementGroupMenu extends DomainPopupMenu {
  JPopupMenu popupPubStoredStatementGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newStoredStatementMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();
  public PubStoredStatementGroupMenu(DbObject group) {
    super(group);
    try {
      // Exceptions while building are printed and swallowed, which can leave an incomplete menu.
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    menu1.setLabel("New");
    newStoredStatementMenu.setLabel("Stored Statement");
    menuDelete.setLabel("Delete");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });
    newStoredStatementMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newStoredStatementMenu_actionPerformed(e);
      }
    });
    // Delete sits at the top level beside the New submenu, and the new item is nested inside that
    // submenu.
    popupPubStoredStatementGroup.add(menu1);
    popupPubStoredStatementGroup.add(menuDelete);
    menu1.add(newStoredStatementMenu);
  }
  public JPopupMenu getPopupMenu() {
    return popupPubStoredStatementGroup;
  }

  /**
   * menuReceiver must be a PubStoredStatementGroupActions, or clicking throws ClassCastException.
   */
  void newStoredStatementMenu_actionPerformed(ActionEvent e) {
    ((PubStoredStatementGroupActions) menuReceiver).newPubStoredStatement();
  }

  /**
   * The same receiver cast rule as the New handler applies to this delete-all call.
   */
  void menuDelete_actionPerformed(ActionEvent e) {
    ((PubStoredStatementGroupActions) menuReceiver).deletePubStoredStatements();
  }

}
