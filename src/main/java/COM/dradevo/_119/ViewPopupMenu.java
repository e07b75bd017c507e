/*
 * Builds a popup menu for a DbObject: a New submenu holding a View item, then Delete View and,
 * after a separator, Export. Each item's listener calls a package-private handler, which casts
 * menuReceiver to ViewActions and calls newView, deleteView or exportView. The menu is assembled
 * once in the constructor, and getPopupMenu hands out that same JPopupMenu.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ViewPopupMenu extends DomainPopupMenu {
    JPopupMenu popupTable = new JPopupMenu();
    JMenuItem menuExport = new JMenuItem();
    JMenuItem menuDelete = new JMenuItem();
    JMenu menu1 = new JMenu();
    JMenuItem newViewMenu = new JMenuItem();

    public ViewPopupMenu(DbObject tarr) {
        super(tarr);

        // Any exception from jbInit is printed and swallowed, so the object is still created,
        // possibly with a half-built menu.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void jbInit() throws Exception{
        popupTable.setLabel("View");
        menuExport.setLabel("Export");
        // The anonymous listeners only forward to the handlers below, so behaviour changes belong
        // in those handlers.
        newViewMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuNew_actionPerformed(e);
            }
        });
        menuDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDelete_actionPerformed(e);
            }
        });
        menuExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuExport_actionPerformed(e);
            }
        });
        menuDelete.setLabel("Delete View");
        menu1.setLabel("New");
        newViewMenu.setLabel("View");
        // The order of these add calls sets the on-screen order: New, Delete View, separator,
        // Export.
        popupTable.add(menu1);
        popupTable.add(menuDelete);
        popupTable.addSeparator();
        popupTable.add(menuExport);
        // The View item goes into the New submenu after the submenu is already in the popup; Swing
        // shows it either way.
        menu1.add(newViewMenu);
    }

    public JPopupMenu getPopupMenu() {
        return popupTable;
    }

    /**
     * menuReceiver must be a ViewActions, or a ClassCastException is thrown when this item is chosen.
     * The same holds for Delete and Export.
     */
    void menuNew_actionPerformed(ActionEvent e) {
        ((ViewActions)menuReceiver).newView();
    }

    void menuDelete_actionPerformed(ActionEvent e) {
        ((ViewActions)menuReceiver).deleteView();
    }

    void menuExport_actionPerformed(ActionEvent e) {
        ((ViewActions)menuReceiver).exportView();
    }
}
