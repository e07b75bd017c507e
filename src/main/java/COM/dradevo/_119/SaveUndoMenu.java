package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SaveUndoMenu extends _1480 {

	JPopupMenu popupMenu = new JPopupMenu();
	JMenuItem menuSave = new JMenuItem();
	JMenuItem menuUndo = new JMenuItem();

	public SaveUndoMenu(_1652 receiver) {
		super(receiver);

		try {
			jbInit();
			// Item state is set once, right after the items exist.
			setEnabled();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		menuSave.setLabel("Save");
		menuUndo.setLabel("Undo");
		menuUndo.addActionListener(new _1489(this));
		popupMenu.add(menuSave);
		menuSave.addActionListener(new _1490(this));
		popupMenu.add(menuUndo);
		popupMenu.add(menuUndo);
		popupMenu.addSeparator();
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public void setEnabled() {
		// This only disables: a saved domain greys out both items, and nothing here enables them
		// again.
		if ( domain.isSaved()) {
			menuSave.setEnabled(false);
			menuUndo.setEnabled(false);
		}
	}



	/**
	 * Both handlers require menuReceiver to be a _1374.
	 */
	void menuSave_actionPerformed(ActionEvent e) {
		((_1374)menuReceiver).save();
	}

	void menuUndo_actionPerformed(ActionEvent e) {
		((_1374)menuReceiver).undo();
	}

}
