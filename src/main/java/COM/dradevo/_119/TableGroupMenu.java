/*
 * Builds a popup for a table group with a "New" submenu holding "Table" and a "Delete Tables"
 * item. Each item's action casts the inherited menuReceiver to TableMenuReceiver and calls
 * newTable or deleteTables, so menuReceiver must implement that interface or the click throws
 * ClassCastException.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu for a table-group node
 */
public class TableGroupMenu extends DomainPopupMenu{

  JPopupMenu popupTableGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newTableMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public TableGroupMenu(DbObject db) {
    super(db);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception  {

    menu1.setLabel("New");
    newTableMenu.setActionCommand("Table");
    newTableMenu.setLabel("Table");
    menuDelete.setLabel("Delete Tables");
    popupTableGroup.setLabel("Tables");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
  });
    newTableMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newTableMenu_actionPerformed(e);
      }
    });
    popupTableGroup.add(menu1);
    popupTableGroup.add(menuDelete);
    menu1.add(newTableMenu);

  }
  /**
   * Returns the single popup built by jbInit in the constructor, so callers share the same
   * instance.
   */
  public JPopupMenu getPopupMenu(){
    return popupTableGroup;
  }

  void newTableMenu_actionPerformed(ActionEvent e) {
    ((TableMenuReceiver)menuReceiver).newTable();
  }
  void menuDelete_actionPerformed(ActionEvent e) {
    ((TableMenuReceiver)menuReceiver).deleteTables();
  }
}
