/*
 * Builds the jar file popup, which holds a New submenu with a Jar File item plus a Delete Jar
 * Files item. Each click is forwarded to the menu receiver as a JarFileMenuReceiver.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JarFilePopupMenu extends DomainPopupMenu {
  JPopupMenu popupJarFileGroup = new JPopupMenu();
  JMenu menu1 = new JMenu();
  JMenuItem newJarFileMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();
  JMenuItem menuEdit = new JMenuItem();
  public JarFilePopupMenu(DbObject domain) {
    super(domain);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception  {
    menu1.setLabel("New");
    newJarFileMenu.setLabel("Jar File");
    menuDelete.setLabel("Delete Jar Files");
    menuEdit.setLabel("Edit Jar File");
    popupJarFileGroup.setLabel("Jar Files");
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
    popupJarFileGroup.add(menu1);
    popupJarFileGroup.add(menuDelete);
    menu1.add(newJarFileMenu);

  }

  public JPopupMenu getPopupMenu() {
    return popupJarFileGroup;
  }

  /**
   * The receiver has to implement JarFileMenuReceiver, because otherwise this cast throws
   * ClassCastException.
   */
  void newJarFileMenu_actionPerformed(ActionEvent e) {
    ((JarFileMenuReceiver)menuReceiver).newJarFile();
  }

  /**
   * Deletion is handled entirely by the receiver's deleteJarFiles, and this menu asks for no
   * confirmation of its own.
   */
  void menuDelete_actionPerformed(ActionEvent e) {
    ((JarFileMenuReceiver)menuReceiver).deleteJarFiles();
  }
}
