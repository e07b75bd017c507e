/*
 * jbInit wires each item to a listener object given this menu, and the two handlers at the end
 * cast the inherited menuReceiver to KeyMenuReceiver. A receiver of another type is therefore only
 * caught, as a ClassCastException, when an item is chosen.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup of one table key: New > Key and Delete Key, for a KeyMenuReceiver.
 */
public class KeyPopupMenu extends DomainPopupMenu
{
  JPopupMenu popupKey = new JPopupMenu();
  JMenu newMenu = new JMenu();
  JMenuItem newKeyMenu = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();

  public KeyPopupMenu(DbObject key)
  {
    super(key);
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception
  {
    popupKey.setLabel("Key");
    newMenu.setLabel("New");
    newKeyMenu.setLabel("Key");
    menuDelete.setLabel("Delete Key");
    newKeyMenu.addActionListener(new NewKeyMenuAdapter(this));
    menuDelete.addActionListener(new MenuDeleteListener(this));
    popupKey.add(newMenu);
    popupKey.add(menuDelete);
    newMenu.add(newKeyMenu);
  }

  /**
   * Callers show this JPopupMenu; the KeyPopupMenu object only builds it and dispatches its
   * clicks.
   */
  public JPopupMenu getPopupMenu()
  {
    return popupKey;
  }

  void newKeyMenu_actionPerformed(ActionEvent e)
  {
    ((KeyMenuReceiver) menuReceiver).newKey();
  }

  void menuDelete_actionPerformed(ActionEvent e)
  {
    ((KeyMenuReceiver) menuReceiver).deleteKey();
  }
}
