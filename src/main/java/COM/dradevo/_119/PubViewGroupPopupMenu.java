/*
 * Builds a popup with a New submenu holding View and a Delete item, each forwarding to the menu
 * receiver to create a PubView or delete PubViews. The constructor builds the items through jbInit
 * and only prints an exception, so a failure there leaves a partly built menu.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup with a New > View submenu and Delete. menuReceiver must be a PubViewsMenuReceiver, or the handlers throw
 * ClassCastException.
 */
public class PubViewGroupPopupMenu extends DomainPopupMenu
{
	JPopupMenu popupPubViewGroup = new JPopupMenu();
	JMenu newMenu = new JMenu();
	JMenuItem newViewMenu = new JMenuItem();
	JMenuItem menuDelete = new JMenuItem();

	public PubViewGroupPopupMenu (DbObject nd) {
		super(nd);

		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
	public void jbInit()
		 throws Exception
	{
		newMenu.setLabel("New");
		newViewMenu.setLabel("View");
		menuDelete.setLabel("Delete");

		menuDelete.addActionListener(new ActionListener()
			 {
				 public void actionPerformed(ActionEvent e)
				 {
					 menuDelete_actionPerformed(e);
				 }
			 });
		newViewMenu.addActionListener(new ActionListener()
			 {
				 public void actionPerformed(ActionEvent e)
				 {
					 newViewMenu_actionPerformed(e);
				 }
			 });

		popupPubViewGroup.add(newMenu);
		popupPubViewGroup.add(menuDelete);
		newMenu.add(newViewMenu);
	}

	/**
	 * Returns the single popup built in jbInit; every call returns the same instance.
	 */
	public JPopupMenu getPopupMenu() {
		return popupPubViewGroup;
	}

	void newViewMenu_actionPerformed(ActionEvent e)
	{
		((PubViewsMenuReceiver)menuReceiver).newPubView();
	}

	void menuDelete_actionPerformed(ActionEvent e)
	{
		((PubViewsMenuReceiver)menuReceiver).deletePubViews();
	}

}
