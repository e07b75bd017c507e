/*
 * Builds a popup with a New submenu that holds one Index item. Clicking that item calls
 * newPubIndex on the menu receiver.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubIndexPopupMenu extends DomainPopupMenu {
  JPopupMenu popupPubIndexGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newIndexMenu = new JMenuItem();

  public PubIndexPopupMenu(DbObject domain) {
    super(domain);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  public void jbInit() throws Exception  {
    menu1.setLabel("New");
    newIndexMenu.setLabel("Index");
    newIndexMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newIndexMenu_actionPerformed(e);
      }
    });
    popupPubIndexGroup.add(menu1);
    menu1.add(newIndexMenu);

  }

  public JPopupMenu getPopupMenu() {
    return popupPubIndexGroup;
  }

  /**
   * The receiver has to implement PubIndexMenuReceiver, because otherwise this cast throws
   * ClassCastException when the item is clicked.
   */
  void newIndexMenu_actionPerformed(ActionEvent e) {
    ((PubIndexMenuReceiver)menuReceiver).newPubIndex();
  }

}
