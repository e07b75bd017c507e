/*
 * Builds a popup with a New submenu holding a View item, then a Delete item, and passes each
 * choice on to the inherited menu receiver. The constructor hands the database object to the base
 * menu before building the items, and a build failure is only printed.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubViewPopupMenu extends DomainPopupMenu {
	JPopupMenu pubViewPopup = new JPopupMenu();
 	JMenuItem deleteMenu = new JMenuItem();
 	JMenu menu1 = new JMenu();
	JMenuItem newViewMenu = new JMenuItem();

public PubViewPopupMenu(DbObject databaseObject) {
		super(databaseObject);
	   try {
      		jbInit();
   		} catch(Exception e) {
      	e.printStackTrace();
   		}
}

/**
 * JBuilder setup.
 *
 * @exception java.lang.Exception Thrown if there is a problem.
 */
public void jbInit() throws Exception {
	menu1.setLabel("New");
    newViewMenu.setLabel("View");
    newViewMenu.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            newViewMenu_actionPerformed(e);
          }
    });
    deleteMenu.setLabel("Delete");
    deleteMenu.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            deleteMenu_actionPerformed(e);
        }
      });
      // Items appear in the order added: the New submenu first, then Delete.
      pubViewPopup.add(menu1);
	  pubViewPopup.add(deleteMenu);
      menu1.add(newViewMenu);
	}

public JPopupMenu getPopupMenu() {
	return pubViewPopup;
}

/**
 * The receiver must be a PubViewOwner by the time an item is chosen; otherwise this cast throws
 * ClassCastException.
 */
void newViewMenu_actionPerformed(ActionEvent e) {
		    ((PubViewOwner)menuReceiver).newPubView();
}

void deleteMenu_actionPerformed(ActionEvent e) {
	((PubViewOwner)menuReceiver).deletePubView();
}
}
