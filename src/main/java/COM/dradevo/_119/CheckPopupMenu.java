/*
 * Builds a Swing popup menu for a check: a New submenu holding a Check entry, plus a Delete Check
 * entry, each sending its action to menuReceiver cast to CheckReceiver.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CheckPopupMenu extends  DomainPopupMenu {

  JPopupMenu popupCheck = new JPopupMenu();
  JMenuItem menuDelete = new JMenuItem();
  JMenu menu1 = new JMenu();
  JMenuItem newCheckMenu = new JMenuItem();

    /**
     * If jbInit throws, the trace is printed and setEnabled is skipped, so the object is still
     * built but its menu may be only partly set up.
     */
    public CheckPopupMenu(DbObject o) {
      super(o);
      try {
        jbInit();
        setEnabled();
        }
      catch(Exception e) {
        e.printStackTrace();
        }
      }

  public void jbInit() throws Exception{

    popupCheck.setLabel("Check");
    menuDelete.setLabel("Delete Check");
    menu1.setLabel("New");
    newCheckMenu.setLabel("Check");

    newCheckMenu.addActionListener(new NewCheckMenuActionListener(this));

    menuDelete.addActionListener(new MenuDeleteAdapter1(this));

    popupCheck.add(menu1);
    popupCheck.add(menuDelete);
    menu1.add(newCheckMenu);
    }

    public void setEnabled(){
      domain.isSaved();
      }

    public JPopupMenu getPopupMenu(){
      return popupCheck;
      }

    /**
     * menuReceiver must be a CheckReceiver, or the cast throws ClassCastException.
     */
    void menuDelete_actionPerformed(ActionEvent e) {
      ((CheckReceiver)menuReceiver).deleteCheck();
      }

    /**
     * Reached from New > Check, and needs the same CheckReceiver as the delete handler.
     */
    void newCheckMenu_actionPerformed(ActionEvent e) {
      ((CheckReceiver)menuReceiver).newCheck();
      }
  }
