package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ColumnsChoicePanel extends JPanel {
  TableNode columnHolder;
  ColumnList columnUser	;
  ColumnTableModel columnsModel = new ColumnTableModel(new Vector());
  javax.swing.border.EmptyBorder emptyBorder1 = new javax.swing.border.EmptyBorder(4, 4, 4, 4);
  javax.swing.border.EmptyBorder emptyBorder2 = new javax.swing.border.EmptyBorder(0, 0, 0, 0);
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable columnsTable = new JTable();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * getOrder gives the selected row indices as Integers, in the order used for numbering and for
   * getOrderedColumns.
   */
  OrderedListSelectionModel selectionModel = new OrderedListSelectionModel();

  /**
   * Constructor for the ColumnsChoicePanel object
   */
  public ColumnsChoicePanel() {
    try {
      jbInit();
      postInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * JBuilder setup.
   *
   * @exception java.lang.Exception Thrown if there's a problem.
   */
  public void jbInit() throws Exception {
    jLabel1.setText("Columns:");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    jLabel1.setMinimumSize(new Dimension(100, 15));
    jScrollPane1.setPreferredSize(new Dimension(150, 100));
    jScrollPane1.setMinimumSize(new Dimension(150, 100));
    columnsTable.setModel(columnsModel);
    this.setLayout(gridBagLayout1);
    this.setPreferredSize(new Dimension(300, 100));
    // The listener is attached here, but it only fires once postInit installs this model on the
    // table.
    selectionModel.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        selectionModel_valueChanged(e);
      }
    });
    this.add(jLabel1,
             new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE,
                                     new Insets(0, 0, 0, 0), 0, 0));
    this.add(jScrollPane1,
             new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                     GridBagConstraints.BOTH,
                                     new Insets(0, 0, 0, 0), 0, 0));

    jScrollPane1.getViewport().add(columnsTable, null);



    jScrollPane1.getViewport();
    jScrollPane1.getViewport();
  }


  /**
   * Do the stuff that can't be done in the JBuilder set up.
   */
  public void postInit() {
    // Needs at least two model columns to exist at this point; getColumn(1) throws otherwise.
    columnsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    columnsTable.getColumnModel().getColumn(1).setPreferredWidth(150);
    columnsTable.getColumnModel().getColumn(0).setPreferredWidth(250);

    // Each of the selection steps fires the listener and reruns renumber, so the panel ends with
    // nothing selected and a blank third column.
    columnsTable.setSelectionModel(selectionModel);
    columnsTable.selectAll();
    columnsTable.clearSelection();
  }


  /**
   * Sets the column holder.
   *
   * @param columnHolder The new ColumnHolder value
   */
  public void setColumnHolder(TableNode columnHolder) {
    this.columnHolder = columnHolder;
    if(this.columnHolder == null)
      return;

    // Clearing fires the listener, which blanks the order column of the old rows before the new
    // columns arrive.
    selectionModel.clearSelection();

    columnsModel.setColumns(this.columnHolder.getColumns());

  }


  /**
   * Populate column used.
   *
   * @param e The a list selection event.
   */
  public void selection(ListSelectionEvent e)	{

    // Every row of column 2 is blanked first, so rows no longer selected do not keep an old
    // number.
    for(int i = 0; i < columnsModel.getRowCount(); i++) {
      columnsModel.setValueAt("", i, 2);
    }
    renumber();
  }


  /**
   * Writes the selection order into the third table column and marks the
   * column user valid if anything is selected.
   */
  public void renumber() {
    // Numbers start at 1. If rows 3 then 0 were chosen, row 3 shows 1, row 0 shows 2, and i ends
    // at 3. i == 1 means nothing is selected, which marks the user invalid.
    int i = 1;
    for(Enumeration e = selectionModel.getOrder().elements();
                 e.hasMoreElements(); ) {
      int valueAt = ((Integer)e.nextElement()).intValue();
      columnsModel.setValueAt(new Integer(i), valueAt, 2);
      ++i;
    }
    if(columnUser != null) {
    	if(i == 1)
    		columnUser.setValid(false);
    	else
    		columnUser.setValid(true);
    }
  }


  /**
   * Gets the selected columns of the ColumnsChoicePanel object in selection order
   *
   * @return The orderedColumns value
   */
  public Vector getOrderedColumns() {
    Vector orderedColumns = new Vector();
    for(Enumeration e = selectionModel.getOrder().elements();
        e.hasMoreElements(); ) {
      int valueAt = ((Integer)e.nextElement()).intValue();
      // Table rows are 0-based while columnHolder is indexed from 1: row 0 maps to getColumn(1).
      orderedColumns.addElement(columnHolder.getColumn(valueAt + 1));
    }


    return orderedColumns;
  }


  /**
   * Sets the column user of the ColumnsChoicePanel object
   *
   * @param columnUser The new column user value
   */
  public void setColumnUser(ColumnList columnUser) {
    this.columnUser = columnUser;
    if(this.columnUser == null)
      return;

    int[] columnNumbers = this.columnUser.getColumnNumbers();
    for(int i = 0; i < columnNumbers.length; ++i) {

      // The reverse of getOrderedColumns: column number 1 selects row 0.
      int used = columnNumbers[i] - 1;
      selectionModel.addSelectionInterval(used, used);
    }
    // renumber runs after all rows are added, so the numbers and validity match the whole set.
    renumber();
    repaintTable();
  }


  /**
   * Creates column holders that contain the columns in use.
   *
   * @param columnFilter Not used.
   * @return A ColumnHolder, or null if no columns are selected.
   */
  public TableNode getSelectedColumnHolders(ColumnList columnFilter) {
    // columnHolder must already be set, because its database is copied. The result holds columns
    // in selection order and is null when none are chosen.
    TableNode columnHolder = new TableNode();
    columnHolder.setDatabase(this.columnHolder.getDatabase());
    int columnsFound = 0;

    for(Enumeration e = getOrderedColumns().elements();
        e.hasMoreElements(); ) {
      Column column = (Column)e.nextElement();
        columnHolder.addColumn(column);
        ++columnsFound;
    }


    if(columnsFound==0)
      return null;
    return columnHolder;
  }


  /**
   * Handle a change of the selection.
   *
   * @param e Contains the selection model.
   */
  void selectionModel_valueChanged(ListSelectionEvent e) {
    selection(e);
  }
  
  public void setEnabled(boolean tf){
	jLabel1.setEnabled(tf);
	jScrollPane1.setEnabled(tf);
	columnsTable.setEnabled(tf);
  }
  
  public void setVisible(boolean tf){
    	// Renumbering before showing makes the order column and validity match the current
    	// selection.
    	if (tf)
    		renumber();
    	super.setVisible(tf);
   }



  /**
   * Repaint the table.
   */
  public void repaintTable() {
    columnsTable.invalidate();
    columnsTable.repaint();
  }


}
