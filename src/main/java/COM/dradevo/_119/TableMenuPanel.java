package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menus for a table node and its columns grid. Every action is passed to menuReceiver, which
 * must be a _1243.
 */
public class TableMenuPanel extends _1480 {

  JPopupMenu popupTable = new JPopupMenu();
  JMenuItem menuExport = new JMenuItem();
  JMenuItem menuImport = new JMenuItem();
  JMenuItem menuDelete = new JMenuItem();
  JMenu menuNew = new JMenu();
  JMenuItem menuNewColumn = new JMenuItem();
  JMenuItem menuNewIndex = new JMenuItem();
  JMenuItem menuNewCheck = new JMenuItem();
  JPopupMenu popupColumnsGrid = new JPopupMenu();
  JMenuItem menuNewColumnsGrid = new JMenuItem();
  JMenuItem menuDeleteColumnsGrid = new JMenuItem();
  JMenuItem tableMenu = new JMenuItem();
  JMenuItem menuNewPrimaryKey = new JMenuItem();

  public TableMenuPanel(_1652 domain) {
    super(domain);
    try {
      jbInit();
      setEnabled();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Table popup: New submenu (Table, separator, Column, Index, Key, Check), Delete Table,
   * separator, Import, Export. Grid popup: New, Delete.
   */
  public void jbInit() throws Exception{
    popupTable.setLabel("Table");
    menuNewColumnsGrid.setLabel("New");
    menuImport.setLabel("Import");
    menuExport.setLabel("Export");
    menuDelete.setLabel("Delete Table");
    menuNewColumnsGrid.addActionListener(new _1683(this));
    menuDeleteColumnsGrid.setLabel("Delete");
    tableMenu.setLabel("Table");
    menuNewPrimaryKey.setLabel("Key");
    menuNewPrimaryKey.addActionListener(new _2133(this));
    tableMenu.addActionListener(new _1334(this));
    menuImport.addActionListener(new _1594(this));
    menuDeleteColumnsGrid.addActionListener(new _1447(this));
    menuDelete.addActionListener(new _1663(this));
    menuExport.addActionListener(new _1595(this));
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
    menuNewColumn.addActionListener(new _1443(this));
    popupTable.add(menuNew);
    popupTable.add(menuDelete);
    popupTable.addSeparator();
    popupTable.add(menuImport);
    popupTable.add(menuExport);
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
   * Changes nothing for an unsaved domain, so defaults stay. Once saved, grid New and Delete are
   * disabled.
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

  void menuNewColumn_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newColumn();
  }

  void menuDelete_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).deleteTable();
  }

  void menuExport_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).exportColumnHolder();
  }

  /**
   * Does the same as New > Column in the table popup.
   */
  void menuNewColumnsGrid_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newColumn();
  }

  void menuDeleteColumnsGrid_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).deleteColumn();
  }

  void menuImport_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).importColumnHolder();
  }

  void menuNewIndex_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newIndex();
  }

  void menuNewCheck_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newCheck();
  }

  void tableMenu_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newTable();
  }

  void menuNewPrimaryKey_actionPerformed(ActionEvent e) {
    ((_1243)menuReceiver).newPrimaryKey();
  }


}
