/*
 * Popup menu for a check group with a "New > Check" item and a "Delete Checks" item, and each item
 * calls the matching CheckMenuReceiver method on the menu's receiver. The receiver is held by the
 * base menu and must implement CheckMenuReceiver, or a click throws ClassCastException.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CheckGroupMenu extends DomainPopupMenu {
	JPopupMenu popupCheckGroup = new JPopupMenu();
	JMenu menu1 = new JMenu();
	JMenuItem newCheckMenu = new JMenuItem();
	JMenuItem menuDelete = new JMenuItem();

	public CheckGroupMenu(DbObject domain) {
		super(domain);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Items are labelled and wired before they are added; the Check item goes inside the New
	 * submenu, not directly onto the popup.
	 */
	public void jbInit() throws Exception {
		menu1.setLabel("New");
		newCheckMenu.setLabel("Check");
		menuDelete.setLabel("Delete Checks");
		popupCheckGroup.setLabel("Checks");
		menuDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelete_actionPerformed(e);
			}
		});
		newCheckMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newCheckMenu_actionPerformed(e);
			}
		});
		popupCheckGroup.add(menu1);
		popupCheckGroup.add(menuDelete);
		menu1.add(newCheckMenu);
	}

	public JPopupMenu getPopupMenu() {
		return popupCheckGroup;
	}

	/**
	 * The receiver is cast here rather than stored with a typed field, so its type is only checked
	 * when the item is clicked.
	 */
	void newCheckMenu_actionPerformed(ActionEvent e) {
		((CheckMenuReceiver) menuReceiver).newCheck();
	}

	void menuDelete_actionPerformed(ActionEvent e) {
		((CheckMenuReceiver) menuReceiver).deleteChecks();
	}
}
