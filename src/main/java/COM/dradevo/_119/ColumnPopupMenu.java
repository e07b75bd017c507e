package COM.dradevo._119;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The column popup menu.
 */
public class ColumnPopupMenu extends DomainPopupMenu {
  JPopupMenu popupColumns = new JPopupMenu();
  JMenuItem menuNewColumn = new JMenuItem();
  JMenuItem menuDeleteColumn = new JMenuItem();

  /**
   * Constructor for the ColumnPopupMenu.
   */
  public ColumnPopupMenu() {
    // Failures while building are printed, not thrown, so the menu can be left with only some
    // items.
    try  {
      buildMenu();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Get the popup menu.
   *
   * @return The popup menu.
   */
  public JPopupMenu getPopupMenu() {
    return popupColumns;
  }


  /**
   * Build the menu items.
   *
   * @exception java.lang.Exception Thrown if there's any problem.
   */
  private void buildMenu() throws Exception {
    menuNewColumn.setLabel("New");
    // The item handlers cast menuReceiver to ColumnMenuReceiver. A receiver of any other type
    // fails with ClassCastException.
    menuNewColumn.addActionListener(new MenuNewColumnActionListener(this));
    menuDeleteColumn.setLabel("Delete");
    menuDeleteColumn.addActionListener(new DeleteColumnActionAdapter(this));
    // The order of adding sets the menu order: New, then Delete.
    popupColumns.add(menuNewColumn);
    popupColumns.add(menuDeleteColumn);
  }


  /**
   * The new action.
   *
   * @param e Contains the location and type of event.
   */
  void menuNewColumn_actionPerformed(ActionEvent e) {
    ((ColumnParent)menuReceiver).callParentNewColumn();
  }


  /**
   * The delete action.
   *
   * @param e Contains the location and type of event.
   */
  void menuDeleteColumn_actionPerformed(ActionEvent e) {
    ((ColumnParent)menuReceiver).callParentDeleteColumn();
  }


  /**
   * Indicate whether the delete option is enabled or not.
   *
   * @param enabled Should be true to enable the
   *          delete option.
   */
  public void setDeleteEnabled(boolean enabled) {
    menuDeleteColumn.setEnabled(enabled);
  }

}
