/*
 * Builds a Swing popup menu for a group of publication tables: a New submenu with a Table entry,
 * plus a Delete entry. Each entry's listener passes the event to a handler that casts menuReceiver
 * to PublicationTableActions and calls it.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class PubTableGroupPopupMenu extends DomainPopupMenu {
    JPopupMenu popupPubTableGroup = new JPopupMenu();
    JMenu menu1 = new JMenu();
    JMenuItem newTableMenu = new JMenuItem();
    JMenuItem menuDelete = new JMenuItem();
  /**
   * An exception from jbInit is printed, not thrown, so construction finishes with whatever menu
   * was built up to that point.
   */
  public PubTableGroupPopupMenu(DbObject o){
    super(o);
    try{
      jbInit();
      }
    catch(java.lang.Exception e){
      e.printStackTrace();
      }
    }

  public void jbInit()throws Exception{
    menu1.setLabel("New");
    newTableMenu.setLabel("Table");
    menuDelete.setLabel("Delete");
    menuDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuDelete_actionPerformed(e);
      }
    });

    newTableMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        newTableMenu_actionPerformed(e);
      }
    });

    // The Table entry sits inside the New submenu, so it appears only when New is opened, while
    // Delete sits directly on the popup.
    popupPubTableGroup.add(menu1);
    popupPubTableGroup.add(menuDelete);
    menu1.add(newTableMenu);
    }

    public JPopupMenu getPopupMenu(){
      return popupPubTableGroup;
      }

    /**
     * menuReceiver must be a PublicationTableActions, or the cast throws ClassCastException.
     */
    void newTableMenu_actionPerformed(ActionEvent e) {
       ((PublicationTableActions)menuReceiver).newPubTable();
       }

    /**
     * The call is deletePubTables, in the plural, made on the same PublicationTableActions receiver.
     */
    void menuDelete_actionPerformed(ActionEvent e) {
       ((PublicationTableActions)menuReceiver).deletePubTables();
       }

  }
