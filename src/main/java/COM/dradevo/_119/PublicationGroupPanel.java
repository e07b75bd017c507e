/*
 * Builds a "Publications" popup holding a New submenu with a Publication item plus a Delete
 * Publications item, and hands it out through getPopupMenu. jbInit sets the labels and connects
 * each item to its handler. postInit then disables the create item when the domain's database is
 * not a source database.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu for a publication group. Both actions go to menuReceiver, which must be a PublicationActions.
 */
public class PublicationGroupPanel extends DomainPopupMenu {
  JPopupMenu popupPubGroup = new JPopupMenu();

  JMenu menu1 = new JMenu();
  JMenuItem newPublicationMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public PublicationGroupPanel(DbObject domain) {
    super(domain);
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    popupPubGroup.setLabel("Publications");
    menu1.setLabel("New");
    newPublicationMenu.setLabel("Publication");
    menuDelete.setLabel("Delete Publications");
    menuDelete.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });
    newPublicationMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newPublicationMenu_actionPerformed(e);
      }
    });
    popupPubGroup.add(menu1);
    // The New submenu is added first, so it appears above Delete Publications.
    popupPubGroup.add(menuDelete);
    menu1.add(newPublicationMenu);

  }
  public void postInit() {
    // Only creating depends on the database; Delete Publications stays enabled either way.
    if(!domain.getDatabase().isSourceDatabase()) newPublicationMenu.setEnabled(false);
  }

  public JPopupMenu getPopupMenu() {
    return popupPubGroup;
  }

  void newPublicationMenu_actionPerformed(ActionEvent e) {
    ((PublicationActions)menuReceiver).newPublication();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((PublicationActions)menuReceiver).deletePubs();
  }

}
