/*
 * Popup for the publication jar file group: a New submenu holding a Jar File item, and a Delete
 * item. jbInit wires each item through an anonymous listener to a handler here, which forwards to
 * the menu receiver's new action or its delete-all action. getPopupMenu returns the one popup
 * built in the constructor.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubJarFileGroupMenu extends DomainPopupMenu {
  JPopupMenu popupPubJarFileGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newJarFileMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();
  public PubJarFileGroupMenu(DbObject group) {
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
    newJarFileMenu.setLabel("Jar File");
    menuDelete.setLabel("Delete");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });
    newJarFileMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newJarFileMenu_actionPerformed(e);
      }
    });
    popupPubJarFileGroup.add(menu1);
    popupPubJarFileGroup.add(menuDelete);
    menu1.add(newJarFileMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupPubJarFileGroup;
  }

  /**
   * menuReceiver must be a PubJarFileGroupMenuReceiver, or clicking throws ClassCastException.
   */
  void newJarFileMenu_actionPerformed(ActionEvent e) {
    ((PubJarFileGroupMenuReceiver) menuReceiver).newPubJarFile();
  }

  /**
   * Deletes all the group's jar files through deletePubJarFiles, under the same receiver cast rule
   * as the New handler.
   */
  void menuDelete_actionPerformed(ActionEvent e) {
    ((PubJarFileGroupMenuReceiver) menuReceiver).deletePubJarFiles();
  }

}
