/*
 * Builds the Views popup: a New submenu holding View, then Delete Views. Its items are added after
 * the save and undo items when the inherited getFullPopupMenu is used.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * "New > View" and "Delete Views" both forward to menuReceiver, which must be set and be a ViewsContainer.
 */
public class ViewGroupMenu extends DomainPopupMenu {
  JPopupMenu popupViewGroup = new JPopupMenu ();
  JMenu menu1 = new JMenu ();
  JMenuItem newViewMenu = new JMenuItem ();
  JMenuItem menuDelete = new JMenuItem ();

  public ViewGroupMenu (DbObject domain) {
    super (domain);
    try {
      // An exception while building the menu is only printed, leaving a partly built popup.
      this.jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit () throws Exception {
    this.popupViewGroup.setLabel ("Views");
    this.menu1.setLabel ("New");
    this.newViewMenu.setLabel ("View");
    this.menuDelete.setLabel ("Delete Views");
    this.menuDelete.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent event) {
        menuDelete_actionPerformed (event);
      }
    });
    this.newViewMenu.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent event) {
        newViewMenu_actionPerformed (event);
      }
    });
    this.popupViewGroup.add (this.menu1);
    this.popupViewGroup.add (this.menuDelete);
    this.menu1.add(this.newViewMenu);
  }

  public JPopupMenu getPopupMenu() {
    // The same popup is returned each time, and combinePopups moves its items into the other menu,
    // so after one getFullPopupMenu call this popup is empty.
    return this.popupViewGroup;
  }

  void newViewMenu_actionPerformed (ActionEvent event) {
    ((ViewsContainer)this.menuReceiver).newView();
  }

  void menuDelete_actionPerformed (ActionEvent event) {
    ((ViewsContainer)this.menuReceiver).deleteViews();
  }
}
