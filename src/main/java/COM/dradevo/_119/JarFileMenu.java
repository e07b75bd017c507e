/*
 * Popup menu for a jar file node with a "New > Jar File" item and a "Delete Jar File" item; jbInit
 * builds the menu tree and gives each item a listener, and the handlers cast the menu receiver to
 * JarFileActions and call its new or delete action.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JarFileMenu extends DomainPopupMenu {
  JPopupMenu popupJarFile = new JPopupMenu();
  JMenuItem menuDelete = new JMenuItem();
  JMenu menu1 = new JMenu();
  JMenuItem newJarFileMenu = new JMenuItem();
  public JarFileMenu(DbObject group) {
    super(group);
    try {
      // Build failures are only printed, so a failed jbInit leaves a partly built menu rather than
      // failing the constructor.
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    popupJarFile.setLabel("Jar File");
    menuDelete.setLabel("Delete Jar File");
    menu1.setLabel("New");
    newJarFileMenu.setLabel("Jar File");
    newJarFileMenu.addActionListener(new NewJarFileMenuAdapter(this));
    menuDelete.addActionListener(new DeleteMenuListener(this));
    popupJarFile.add(menu1);
    popupJarFile.add(menuDelete);
    menu1.add(newJarFileMenu);
  }

  public JPopupMenu getPopupMenu() {
    return popupJarFile;
  }

  /**
   * menuReceiver must be a JarFileActions, or clicking throws ClassCastException.
   */
  void menuDelete_actionPerformed(ActionEvent e) {
    ((JarFileActions) menuReceiver).deleteJarFile();
  }

  /**
   * The same receiver cast rule as the delete handler applies here.
   */
  void newJarFileMenu_actionPerformed(ActionEvent e) {
    ((JarFileActions) menuReceiver).newJarFile();
  }
}
