/*
 * Builds a popup of file commands and forwards each choice to the menu receiver, which carries out
 * the new, open, save and save-as actions. The constructor hands the node to DomainPopupMenu and
 * then runs jbInit, which labels the items, attaches one listener per item and adds them to the
 * popup in menu order. Any exception there is only printed, so the menu may be incomplete. Callers
 * show the popup returned by getPopupMenu, and the event passed to each handler is not used.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * File popup: New, Open, Save and Save As. menuReceiver must be a FileCommands, or every item throws
 * ClassCastException.
 */
public class SqlPopupMenu extends DomainPopupMenu
{
	JPopupMenu popupSQL = new JPopupMenu();
	JMenuItem menuNew = new JMenuItem();
	JMenuItem menuOpen = new JMenuItem();
	JMenuItem menuSave = new JMenuItem();
	JMenuItem menuSaveAs = new JMenuItem();

  public SqlPopupMenu(DbObject nd) {
		super(nd);

		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

  public void jbInit()
    throws Exception
  {
    menuNew.setLabel("New");
    // Each anonymous listener only calls its matching handler below, so behaviour changes belong
    // in those handlers.
    menuNew.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuNew_actionPerformed(e);
      }
    });
    menuOpen.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuOpen_actionPerformed(e);
      }
    });
    menuOpen.setLabel("Open...");
    menuSave.setLabel("Save");
    menuSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuSave_actionPerformed(e);
      }
    });
    menuSaveAs.setLabel("Save As...");
    menuSaveAs.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuSaveAs_actionPerformed(e);
      }
    });
    popupSQL.add(menuNew);
    popupSQL.add(menuOpen);
    popupSQL.add(menuSave);
    popupSQL.add(menuSaveAs);
    popupSQL.add(menuSaveAs);
  }

	public JPopupMenu getPopupMenu() {
		return popupSQL;
	}



	void menuNew_actionPerformed(ActionEvent e) {
		((FileCommands)menuReceiver).fileNew();
	}

	void menuOpen_actionPerformed(ActionEvent e) {
		((FileCommands)menuReceiver).fileOpen();
	}

	void menuSave_actionPerformed(ActionEvent e) {
		((FileCommands)menuReceiver).fileSave();
	}

	void menuSaveAs_actionPerformed(ActionEvent e) {
		((FileCommands)menuReceiver).fileSaveAs();
	}
}
