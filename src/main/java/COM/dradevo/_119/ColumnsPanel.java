package COM.dradevo._119;

import com.inprise.jbcl.control.StatusBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

/**
 * This is the base class for the panel for displaying the columns in a
 * ColumnHolder.  It holds a table.
 */
public class ColumnsPanel extends BasePanel implements ColumnParent {
  boolean edits = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JTable jTable_columns = new JTable()
  {
  		// Each editor component also gets keyAdapter, so Escape typed inside a cell still reaches
  		// handleKeyEvent. keyAdapter is declared below this table but is only read when editing
  		// starts, after all fields are set.
  		public Component prepareEditor(TableCellEditor editor, int row, int column) {
  			Component eComp = super.prepareEditor(editor, row, column);
  			eComp.removeKeyListener(keyAdapter);
  			eComp.addKeyListener(keyAdapter);
  			return eComp;
  		}
  };
  JScrollPane jSP_columns = new JScrollPane();
  ColumnEditing parentPanel;
  ColumnsDataModel dataModel;

  /**
   * Keys are handled on release, so Insert and Delete act once per key press, after the table has
   * processed the press.
   */
  KeyAdapter keyAdapter =  new KeyAdapter()
  {
  		public void  keyReleased(KeyEvent e) {
  			handleKeyEvent(e);
		}
  };
  

  /**
   * Constructor. 
   *
   * @param columnsParentPanel The BasePanel that created the ColumnsPanel.
   * @param columnsDataModel The TableModel for the table.
   */
  public ColumnsPanel(ColumnEditing columnsParentPanel,
                        ColumnsDataModel columnsDataModel) {
    parentPanel = columnsParentPanel;
    dataModel = columnsDataModel;
    // The model gets the parent panel before it is installed, so it can use the parent from the
    // first table query.
    columnsDataModel.setParentPanel(columnsParentPanel);
    jTable_columns.setModel(columnsDataModel);
    jTable_columns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable_columns.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }

    // Any model change revalidates and repaints, which covers row counts changing after insert or
    // delete.
    columnsDataModel.addTableModelListener
        (new TableModelListener() {
            public void tableChanged(TableModelEvent tme) {
              repaintTable();
            }
          });
  
    jTable_columns.addKeyListener(keyAdapter);
   
    ColumnRenderer cr = new ColumnRenderer();
    // One ColumnRenderer both draws and edits cells of this class. The class is looked up once and
    // cached in the static field.
    jTable_columns.setDefaultRenderer(columnCellClass != null ? columnCellClass :
  	  						(columnCellClass = classForName("COM.dradevo._119.ColumnCell")), cr);
    jTable_columns.setDefaultEditor(columnCellClass != null ? columnCellClass :
						(columnCellClass = classForName("COM.dradevo._119.ColumnCell")), cr);
    // Integer cells use ColumnNumberEditor. The same field is its displayed component and the
    // source of its value.
    BoundedIntegerField numberField = new BoundedIntegerField(0,5);
     ColumnNumberEditor ce = new ColumnNumberEditor(numberField,numberField);
    jTable_columns.setDefaultEditor(integerClass != null ? integerClass :
									(integerClass = classForName("java.lang.Integer")), ce);
	
    // Moving the row or column selection clears any stale message from the status bar.
    jTable_columns.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
																	{
      																	public void valueChanged(ListSelectionEvent e) {
      																			//clear status bar
      																			if (getStatusBar() != null)
      																				getStatusBar().setText("");
      																	}
    });
	jTable_columns.getColumnModel().addColumnModelListener(new TableColumnModelListener()
															{
																public void columnSelectionChanged(ListSelectionEvent e) {
      																//clear status bar
      																if (getStatusBar() != null)
      																	getStatusBar().setText("");
    													}
    												
    	  												public void columnAdded(TableColumnModelEvent e) {}
      													public void columnMarginChanged(ChangeEvent e)	{}
    													public void columnMoved(TableColumnModelEvent e) {}
    													public void columnRemoved(TableColumnModelEvent e) {}
    	
    	});
  }


  /**
   * JBuilder setup.
   *
   * @exception java.lang.Exception Thrown if there is a problem.
   */
  public void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jSP_columns.getViewport().add(jTable_columns, null);
    setBackground(Color.white);
    add(jSP_columns, BorderLayout.CENTER);

    jTable_columns.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        jTable_columns_mouseReleased(e);
      }
    });
  }


  /**
   * Indicates whether there have been any edits.  Ends editing first.
   *
   * @return true if there have been any edits.
   */
  public boolean hasEdits() {
    // Pending cell input is cancelled, not committed, so it never counts as an edit.
    endEdits();
    return edits;
  }

  /**
   * Retrieves the status bar from the panel.
   *
   * @return The status bar.
   */
  public StatusBar getStatusBar() {
  	if (parentPanel == null)
  		return null;
    return parentPanel.getStatusBar();
  } // getStatusBar

  /**
   * Set the edits flag.
   *
   * @param edits Indicates whether there have been any edits.
   */
  public void setEdits(boolean edits) {
    this.edits = edits;
  }


  /**
   * Set the column holder and update the columns within the ColumnHolder.
   *
   * @param columnHolder A ColumnHolder containing the columns to add to the
   *          panel.
   */
  public void setColumnHolderAndColumns(TableNode columnHolder) {
  	// Cancelling first keeps an unfinished edit from being written into rows of the new holder.
  	cancelEditing();
    dataModel.setColumnHolderAndColumns(columnHolder);
    // Row 0 is selected only when it exists; JTable rejects a selection interval beyond the row
    // count.
    if(columnHolder.getColumns().size()>0)
    	jTable_columns.setRowSelectionInterval(0, 0);
    scrollToCell(0,0);
    repaintTable();
  }


  /**
   * Return the columns in the panel.
   *
   * @return A Vector of Column objects.
   */
  public Vector getColumns() {
    return dataModel.getColumns();
  }


  /**
   * The end edits action.  This just cancels any editing going on, so no
   * saving occurs.
   */
  public void endEdits() {
  	cancelEditing();
  }


  /**
   * The new action.  Adds a new column to the table.
   */
  public void newColumn() {
    // Committing the current edit first makes the value land in the row it was typed into, before
    // the model inserts a row.
    stopEditing();
   int row =jTable_columns.getSelectedRow();
   int newRow = dataModel.newColumn(row);
   jTable_columns.setRowSelectionInterval(newRow, newRow);
   scrollToCell(newRow,0);
   // The new row opens for editing in column 0 with its text selected.
   editCellAt(newRow,0);
   repaintTable();
  }


  /**
   * The delete action.  Deletes the selected column from the table.
   */
  public void deleteColumn() {
    stopEditing();
    // The model returns the row to select next; a negative value means there is none left.
    int selectedRow = dataModel.deleteColumn(jTable_columns.getSelectedRow());
    if(selectedRow >=0){
       jTable_columns.setRowSelectionInterval(selectedRow, selectedRow);
       scrollToCell(selectedRow,0);
    }
    repaintTable();
  }

  /**
   * The new action.
   */
  public void callParentNewColumn() {
  	// Menu and key actions go through the parent panel rather than acting here, so the parent
  	// decides what happens.
  	parentPanel.newColumn();
  }


  /**
   * The delete action.
   */
  public void callParentDeleteColumn() {
  	parentPanel.deleteColumn();
  }


  /**
   * Revalidate the table and repaint it.
   */
  public void repaintTable() {
    jTable_columns.revalidate();
    jTable_columns.repaint();
  }

  /**
   * Key event handler.
   *
   * @param e Contains the key event.
   */
  private void handleKeyEvent(KeyEvent e) {
   // Insert and Delete count only when the table itself has focus. Escape is accepted from editor
   // components too.
   if ((e.getSource() instanceof JTable)&& (e.getKeyCode() == e.VK_INSERT)) {
   		callParentNewColumn();
    }else 
     if ((e.getSource() instanceof JTable)&& (e.getKeyCode() == e.VK_DELETE)) {
  		// a delete key while a cell is being edited belongs to the cell editor,
  		// only otherwise is the whole column deleted
  		if (!jTable_columns.isEditing())
  			callParentDeleteColumn(); 		
  	  } 
  	 else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) { 
     	 cancelEditing(); 
     } 
  }



  /**
   * Cancel the editing operation.
   */
  public void cancelEditing() {
  CellEditor ce = jTable_columns.getCellEditor();
  if (ce != null) {
     ce.cancelCellEditing();
    }
  }


  /**
   * Stop the editing operation.
   */
  public void stopEditing() {
   CellEditor ce = jTable_columns.getCellEditor();
   if (ce != null)
     ce.stopCellEditing();
  }


  /**
   * Retrieve the column model.
   *
   * @return The column model.
   */
  public TableColumnModel	getColumnModel() {
    return jTable_columns.getColumnModel();
  }

  /**
   * Scroll the table so that the given cell is visible.
   * 
   */
  public void scrollToCell(int row, int column) {
    Rectangle selectedCell = jTable_columns.getCellRect(row, column, true);
    if (selectedCell != null)
      jTable_columns.scrollRectToVisible(selectedCell);
  }	

  /**
   * Begin editing the given cell.
   *
   * @param row The row number of the cell to edit.
   * @param column The column number of the cell to edit.
   */
  public void editCellAt(int row, int column) {
    // Selecting all text means typing replaces the old value.
    jTable_columns.editCellAt(row, column);
    Component editor = jTable_columns.getEditorComponent();
    if(editor == null)
        		return;
    if (editor instanceof JTextField)
        ((JTextField)editor).selectAll();

    editor.requestFocus();
  }

  /**
   * Show the popup menu.
   *
   * @param e Contains the location of the popup.
   */
  public void showPopup(MouseEvent e) {
    ColumnPopupMenu popup = new ColumnPopupMenu();

    popup.setMenuReceiver(this);
    // Once the holder is saved, Delete is disabled in the menu.
    popup.setDeleteEnabled(!dataModel.columnHolder.isSaved());
    JPopupMenu popupMenu = popup.getPopupMenu();
    // Only a right-button (meta) release opens the menu. The row under the pointer is selected
    // first, so Delete acts on that row.
    if (e.isMetaDown()) {
      Point point = e.getPoint();
      int row = jTable_columns.rowAtPoint(point);
      if(row>=0) {
        jTable_columns.setRowSelectionInterval(row, row);
      }
      try {
        popupMenu.show(jTable_columns, point.x, point.y);
      } catch(RuntimeException x) {
        // Don't care.
        return;
      } catch(Exception e1) {
        e1.printStackTrace();
      }
    }
  }



  /**
   * Handle the mouse released event.
   *
   * @param e Contains the mouse released location.
   */
  void jTable_columns_mouseReleased(MouseEvent e) {
    showPopup(e);
  }
	static  Class columnCellClass;
    static  Class integerClass;
	
	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lookup can sit inside the
	 * field expressions above.
	 */
	static Class classForName(String className) {
 		try {
        return Class.forName(className);
   		} catch (ClassNotFoundException ex) {
      		throw new NoClassDefFoundError(ex.getMessage());
    	}
  }
}
