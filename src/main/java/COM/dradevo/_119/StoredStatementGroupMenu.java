/*
 * Builds one popup for the Stored Statements group: a New submenu holding Stored Statement, then
 * Delete Stored Statements. Each item forwards its click to the inherited menuReceiver cast to
 * StoredStatementGroupMenuReceiver, so the receiver set on this menu must implement that
 * interface.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of a database's Stored Statements group: New > Stored Statement and Delete Stored
 * Statements, for a StoredStatementGroupMenuReceiver.
 */
public class StoredStatementGroupMenu extends DomainPopupMenu {
  JPopupMenu popupStatementGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newStatementMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public StoredStatementGroupMenu(DbObject domain) {
    super(domain);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    menu1.setLabel("New");
    newStatementMenu.setLabel("Stored Statement");
    menuDelete.setLabel("Delete Stored Statements");
    popupStatementGroup.setLabel("Stored Statements");
    // The cast happens at click time, so a receiver of the wrong type shows up only as a
    // ClassCastException when the item is chosen.
    newStatementMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ((StoredStatementGroupMenuReceiver)menuReceiver).newStoredStatement();
      }
    });
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ((StoredStatementGroupMenuReceiver)menuReceiver).deleteStoredStatements();
      }
    });
    // The order of these adds is the on-screen order: the New submenu first, then Delete.
    popupStatementGroup.add(menu1);
    popupStatementGroup.add(menuDelete);
    menu1.add(newStatementMenu);
  }

  public JPopupMenu getPopupMenu() {
    // Each call returns the same popup instance.
    return popupStatementGroup;
  }
}
