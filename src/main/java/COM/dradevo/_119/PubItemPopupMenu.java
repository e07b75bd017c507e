/*
 * Base popup for publication items and groups, with a New submenu that holds one item-specific
 * entry and a Delete entry. The constructor labels the New entry with the given item name and
 * wires both entries to the abstract newItem and deleteItem. Subclasses, often anonymous ones
 * created in getMenu, send those calls to their menu receiver.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of one publication item, or of a group of them: New > item and Delete. Each subclass hands
 * both on to its own receiver.
 */
public abstract class PubItemPopupMenu extends DomainPopupMenu {
  JPopupMenu popupPubItem = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newItemMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public PubItemPopupMenu(DbObject domain, String item) {
    super(domain);
    try {
      jbInit(item);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jbInit(String item) throws Exception {
    // Builds New > item followed by Delete. For example, item "Index" gives New > Index.
    menu1.setLabel("New");
    newItemMenu.setLabel(item);
    menuDelete.setLabel("Delete");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteItem();
      }
    });
    newItemMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newItem();
      }
    });
    popupPubItem.add(menu1);
    popupPubItem.add(menuDelete);
    menu1.add(newItemMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupPubItem;
  }

  /**
   * Runs when New > item is chosen.
   */
  abstract void newItem();

  abstract void deleteItem();
}
