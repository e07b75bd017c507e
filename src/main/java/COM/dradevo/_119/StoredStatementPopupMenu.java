/*
 * Builds the popup for one stored statement: a New submenu holding Stored Statement, then
 * Recompile and Delete Stored Statement. Each item calls the matching method of the inherited
 * menuReceiver, cast to StoredStatementMenuReceiver at click time, so the receiver must implement
 * that interface. Recompile's enabled state is set once, while the menu is built.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of one stored statement: New > Stored Statement, Recompile and Delete Stored Statement,
 * for a StoredStatementMenuReceiver.
 */
public class StoredStatementPopupMenu extends DomainPopupMenu {
  JPopupMenu popupStatement = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newStatementMenu = new JMenuItem();
  JMenuItem menuRecompile = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  /**
   * The statement becomes the inherited domain that jbInit reads for isSaved, so super(statement)
   * must run before jbInit.
   */
  public StoredStatementPopupMenu(DbObject statement) {
    super(statement);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    popupStatement.setLabel("Stored Statement");
    menu1.setLabel("New");
    newStatementMenu.setLabel("Stored Statement");
    menuRecompile.setLabel("Recompile");
    menuDelete.setLabel("Delete Stored Statement");
    newStatementMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ((StoredStatementMenuReceiver)menuReceiver).newStoredStatement();
      }
    });
    menuRecompile.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ((StoredStatementMenuReceiver)menuReceiver).recompileStatement();
      }
    });
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ((StoredStatementMenuReceiver)menuReceiver).deleteStoredStatement();
      }
    });
    // A statement not yet created cannot be recompiled.
    menuRecompile.setEnabled(domain.isSaved());
    // Adds New, Recompile and Delete in that screen order; newStatementMenu goes into the submenu,
    // not the popup itself.
    popupStatement.add(menu1);
    popupStatement.add(menuRecompile);
    popupStatement.add(menuDelete);
    menu1.add(newStatementMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupStatement;
  }
}
