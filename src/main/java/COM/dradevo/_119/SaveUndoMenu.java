/*
 * Builds a popup menu with Save and Undo items for a domain object. Each item's action adapter is
 * handed this menu, and the handlers forward to save or undo on the menu receiver. Both items are
 * disabled when the domain is already saved.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SaveUndoMenu extends DomainPopupMenu {

	JPopupMenu popupMenu = new JPopupMenu();
	JMenuItem menuSave = new JMenuItem();
	JMenuItem menuUndo = new JMenuItem();

	public SaveUndoMenu(DbObject receiver) {
		super(receiver);

		try {
			jbInit();
			setEnabled();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		menuSave.setLabel("Save");
		menuUndo.setLabel("Undo");
		menuUndo.addActionListener(new UndoActionAdapter(this));
		popupMenu.add(menuSave);
		menuSave.addActionListener(new SaveActionAdapter(this));
		popupMenu.add(menuUndo);
		popupMenu.add(menuUndo);
		popupMenu.addSeparator();
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public void setEnabled() {
		// Only ever disables; nothing here enables the items again.
		if ( domain.isSaved()) {
			menuSave.setEnabled(false);
			menuUndo.setEnabled(false);
		}
	}



	/**
	 * Both handlers require menuReceiver to be a SaveableEditor.
	 */
	void menuSave_actionPerformed(ActionEvent e) {
		((SaveableEditor)menuReceiver).save();
	}

	void menuUndo_actionPerformed(ActionEvent e) {
		((SaveableEditor)menuReceiver).undo();
	}

}
