/*
 * Builds a popup holding a "New" submenu with a "Table" item, plus a "Delete" item, for the given
 * node. Both clicks go to the inherited menuReceiver cast to PubTableActions: "Table" calls
 * newPubTable and "Delete" calls deletePubTable. Callers show the menu returned by getPopupMenu.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubTablePopupMenu extends DomainPopupMenu {
	JPopupMenu pubTablePopup = new JPopupMenu();
	JMenuItem deleteMenu = new JMenuItem();
	JMenu menu1 = new JMenu();
	JMenuItem newTableMenu = new JMenuItem();
	public PubTablePopupMenu(DbObject node) {
		super(node);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void jbInit() throws Exception {
		menu1.setLabel("New");
		newTableMenu.setLabel("Table");
		newTableMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newTableMenu_actionPerformed(e);
			}
		});
		deleteMenu.setLabel("Delete");
		deleteMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteMenu_actionPerformed(e);
			}
		});
		pubTablePopup.add(menu1);
		pubTablePopup.add(deleteMenu);
		menu1.add(newTableMenu);
	}
	public JPopupMenu getPopupMenu() {
		return pubTablePopup;
	}
	void newTableMenu_actionPerformed(ActionEvent e) {
		((PubTableActions) menuReceiver).newPubTable();
	}

	void deleteMenu_actionPerformed(ActionEvent e) {
		((PubTableActions) menuReceiver).deletePubTable();
	}
}
