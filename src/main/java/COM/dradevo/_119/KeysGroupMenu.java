/*
 * jbInit wires each item to an anonymous listener that casts the inherited menuReceiver to
 * KeysGroupMenuReceiver only when clicked, so the receiver's type is checked at that moment.
 * Delete Keys calls deleteKeys, and the Key item under New calls newKey.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of a table's Keys group: New > Key and Delete Keys, for a KeysGroupMenuReceiver.
 */
public class KeysGroupMenu extends DomainPopupMenu {
	JPopupMenu popupKeyGroup = new JPopupMenu();
	JMenu menu1 = new JMenu();
	JMenuItem newKeyMenu = new JMenuItem();
	JMenuItem menuDelete = new JMenuItem();

	public KeysGroupMenu(DbObject domain) {
		super(domain);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		menu1.setLabel("New");
		newKeyMenu.setLabel("Key");
		menuDelete.setLabel("Delete Keys");
		popupKeyGroup.setLabel("Keys");
		menuDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((KeysGroupMenuReceiver) menuReceiver).deleteKeys();
			}
		});
		newKeyMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((KeysGroupMenuReceiver) menuReceiver).newKey();
			}
		});
		popupKeyGroup.add(menu1);
		popupKeyGroup.add(menuDelete);
		menu1.add(newKeyMenu);
	}

	/**
	 * Callers display the returned JPopupMenu; this object only builds it and holds its listeners.
	 */
	public JPopupMenu getPopupMenu() {
		return popupKeyGroup;
	}
}
