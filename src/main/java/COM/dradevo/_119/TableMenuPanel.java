/*
 * Builds two popup menus for a table. The table popup has a New submenu (Table, Column, Index,
 * Key, Check) plus Delete Table, Import and Export; the columns-grid popup has New and Delete.
 * Each item's listener leads to a *_actionPerformed method that calls the matching TableActions
 * method on menuReceiver. The Index and Check items use inline listeners and the rest use adapter
 * classes built with this panel. setEnabled runs after jbInit because it changes items that jbInit
 * sets up.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menus for a table node and its columns grid. Every action is passed to menuReceiver, which
 * must be a TableActions.
 */
public class TableMenuPanel extends DomainPopupMenu {

  /**
   * Main table popup, returned by getPopupMenu.
   */
  JPopupMenu popupTable = new JPopupMenu();
  JMenuItem menuExport = new JMenuItem();
  JMenuItem menuImport = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();
  JMenu menuNew = new JMenu();
  JMenuItem menuNewColumn = new JMenuItem();
  JMenuItem menuNewIndex = new JMenuItem();
  JMenuItem menuNewCheck = new JMenuItem();
  /**
   * Popup for the columns grid, returned by getPopupColumnsGrid.
   */
  JPopupMenu popupColumnsGrid = new JPopupMenu();
  JMenuItem menuNewColumnsGrid = new JMenuItem();
  JMenuItem menuDeleteColumnsGrid = new JMenuItem();
  /**
   * Item labeled "Table" inside the New submenu; its handler calls newTable.
   */
  JMenuItem tableMenu = new JMenuItem();
  JMenuItem menuNewPrimaryKey = new JMenuItem();

  public TableMenuPanel(DbObject domain) {
    super(domain);
    try {
      jbInit();
      setEnabled();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception{
    popupTable.setLabel("Table");
    menuNewColumnsGrid.setLabel("New");
    menuImport.setLabel("Import");
    menuExport.setLabel("Export");
    menuDelete.setLabel("Delete Table");
    menuNewColumnsGrid.addActionListener(new MenuNewColumnsGridAdapter(this));
    menuDeleteColumnsGrid.setLabel("Delete");
    tableMenu.setLabel("Table");
    menuNewPrimaryKey.setLabel("Key");
    menuNewPrimaryKey.addActionListener(new PrimaryKeyMenuAdapter(this));
    tableMenu.addActionListener(new TableMenuActionListener(this));
    menuImport.addActionListener(new MenuImportListener(this));
    menuDeleteColumnsGrid.addActionListener(new DeleteColumnsListener(this));
    menuDelete.addActionListener(new MenuDeleteAdapter(this));
    menuExport.addActionListener(new MenuExportListener(this));
    menuNew.setLabel("New");
    menuNewColumn.setLabel("Column");
    menuNewIndex.setLabel("Index");
    menuNewIndex.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuNewIndex_actionPerformed(e);
      }
    });
    menuNewCheck.setLabel("Check");
    menuNewCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuNewCheck_actionPerformed(e);
      }
    });
    menuNewColumn.addActionListener(new NewColumnListener(this));
    popupTable.add(menuNew);
    popupTable.add(menuDelete);
    popupTable.addSeparator();
    popupTable.add(menuImport);
    popupTable.add(menuExport);
    // The New submenu starts with Table, then a separator, then Column, Index, Key and Check.
    menuNew.add(tableMenu);

    menuNew.addSeparator();
    menuNew.add(menuNewColumn);
    menuNew.add(menuNewIndex);
    menuNew.add(menuNewPrimaryKey);
    menuNew.add(menuNewCheck);
    popupColumnsGrid.add(menuNewColumnsGrid);
    popupColumnsGrid.add(menuDeleteColumnsGrid);
  }

  /**
   * Only a saved domain changes anything: Column is enabled and both grid items are disabled. For
   * an unsaved domain every item keeps Swing's default enabled state.
   */
  public void setEnabled() {
    if(domain.isSaved()) {
      menuNewColumn.setEnabled(true);
      menuNewColumnsGrid.setEnabled(false);
      menuDeleteColumnsGrid.setEnabled(false);
    }
  }

  public JPopupMenu getPopupMenu() {
    return popupTable;
  }
  public JPopupMenu getPopupColumnsGrid() {
    return popupColumnsGrid;
  }

  /**
   * Both the Column item and the grid's New item call newColumn.
   */
  void menuNewColumn_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newColumn();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).deleteTable();
  }

  void menuExport_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).exportColumnHolder();
  }

  void menuNewColumnsGrid_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newColumn();
  }

  /**
   * The grid's Delete removes a column, while menuDelete removes the whole table.
   */
  void menuDeleteColumnsGrid_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).deleteColumn();
  }

  void menuImport_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).importColumnHolder();
  }

  void menuNewIndex_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newIndex();
  }

  void menuNewCheck_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newCheck();
  }

  void tableMenu_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newTable();
  }

  /**
   * The Key item under New calls newPrimaryKey.
   */
  void menuNewPrimaryKey_actionPerformed(ActionEvent e) {
    ((TableActions)menuReceiver).newPrimaryKey();
  }


}
