package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The popupmenu and associated menu item listeners for the indexes subtree.
 * @see DomainPopupMenu
 */
public class IndexMenu extends DomainPopupMenu
{

  JPopupMenu popupIndex = new JPopupMenu();
  JMenuItem menuDelete = new JMenuItem();
  JMenu newMenu = new JMenu();
  JMenuItem newIndexMenu = new JMenuItem();

  public IndexMenu(DbObject d)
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
    // Both listeners call menuReceiver through a cast to IndexOperations, so the receiver must be of that
    // type.
    newIndexMenu.addActionListener(new IndexPanelActionAdapter(this));
    menuDelete.addActionListener(new MenuDeleteAdapter2(this));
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
    ((IndexOperations) menuReceiver).deleteIndex();
  }

  void newIndexMenu_actionPerformed(ActionEvent e)
  {
    ((IndexOperations) menuReceiver).newIndex();
  }
}
