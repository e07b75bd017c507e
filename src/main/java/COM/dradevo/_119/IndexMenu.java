package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The popupmenu and associated menu item listeners for the indexes subtree.
 * @see _1480
 */
public class IndexMenu extends _1480
{

  JPopupMenu popupIndex = new JPopupMenu();
  JMenuItem menuDelete = new JMenuItem();
  JMenu newMenu = new JMenu();
  JMenuItem newIndexMenu = new JMenuItem();

  public IndexMenu(_1652 d)
  {
    super(d);
    try
    {
      jbInit();
      setEnabled();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  //build the menu and initialize listeners
  public void jbInit() throws Exception
  {
    popupIndex.setLabel("Index");
    menuDelete.setLabel("Delete Index");
    newMenu.setLabel("New");
    newIndexMenu.setLabel("Index");
    // Both listeners call menuReceiver through a cast to _1366, so the receiver must be of that
    // type.
    newIndexMenu.addActionListener(new _1656(this));
    menuDelete.addActionListener(new _1570(this));
    // The New submenu comes first, then Delete.
    popupIndex.add(newMenu);
    popupIndex.add(menuDelete);
    newMenu.add(newIndexMenu);
  }

  public void setEnabled()
  {
    // The isSaved result is not used, and no item changes its enabled state.
    domain.isSaved();
    //nothing to set
  }

  public JPopupMenu getPopupMenu()
  {
    return popupIndex;
  }

  void menuDelete_actionPerformed(ActionEvent e)
  {
    ((_1366) menuReceiver).deleteIndex();
  }

  void newIndexMenu_actionPerformed(ActionEvent e)
  {
    ((_1366) menuReceiver).newIndex();
  }
}
