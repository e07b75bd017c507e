/*
 * Popup menu for an index folder with a "New > Index" item and a "Delete Indexes" item, and each
 * item calls the matching IndexMenuReceiver method on the menu's receiver. The receiver is held by
 * the base menu and must implement IndexMenuReceiver, or a click throws ClassCastException.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class IndexGroupMenu extends DomainPopupMenu {
	JPopupMenu popupIndexGroup = new JPopupMenu();
	JMenu menu1 = new JMenu();
	JMenuItem newIndexMenu = new JMenuItem();
	JMenuItem menuDelete = new JMenuItem();

	public IndexGroupMenu(DbObject domain) {
		super(domain);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Items are labelled and wired before they are added; the Index item goes inside the New
	 * submenu, not directly onto the popup.
	 */
	public void jbInit() throws Exception {
		menu1.setLabel("New");
		newIndexMenu.setLabel("Index");
		menuDelete.setLabel("Delete Indexes");
		popupIndexGroup.setLabel("Indexes");
		menuDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelete_actionPerformed(e);
			}
		});
		newIndexMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newIndexMenu_actionPerformed(e);
			}
		});
		popupIndexGroup.add(menu1);
		popupIndexGroup.add(menuDelete);
		menu1.add(newIndexMenu);
	}

	public JPopupMenu getPopupMenu() {
		return popupIndexGroup;
	}

	/**
	 * The receiver is cast at click time, so a receiver of the wrong type only fails when this
	 * item is chosen.
	 */
	void newIndexMenu_actionPerformed(ActionEvent e) {
		((IndexMenuReceiver) menuReceiver).newIndex();
	}

	void menuDelete_actionPerformed(ActionEvent e) {
		((IndexMenuReceiver) menuReceiver).deleteIndexes();
	}
}
