/*
 * Displays a list of columns in a labelled, scrollable table that can be fed from either a column
 * holder or a column user. Each setter stores the object it receives and replaces the table
 * model's columns with that object's column vector. A null argument is stored but leaves the table
 * unchanged. Whichever setter runs last decides what the table shows, and only the holder path
 * clears the selection and repaints.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A panel containing a table showing the columns of a ColumnHolder or
 * ColumnUser.
 */
public class ColumnsUsedPanel extends JPanel {
  TableNode columnHolder;
  ColumnList columnUser;
  ColumnTableModel columnsModel = new ColumnTableModel(new Vector());
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable columnsTable = new JTable();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Initialised after columnsTable, which it reads; the cast relies on JTable's default selection
   * model being a DefaultListSelectionModel.
   */
  DefaultListSelectionModel selectionModel = (DefaultListSelectionModel)columnsTable.getSelectionModel();

  /**
   * Constructor.
   */
  public ColumnsUsedPanel() {
    // Setup errors are printed rather than thrown, so the panel may be left only partly built.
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
    jLabel1.setText("Columns Used:");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    jLabel1.setMinimumSize(new Dimension(100, 15));
    jScrollPane1.setPreferredSize(new Dimension(150, 100));
    jScrollPane1.setMinimumSize(new Dimension(150, 100));
    columnsTable.setModel(columnsModel);
    this.setLayout(gridBagLayout1);
    this.setPreferredSize(new Dimension(300, 100));

    // The label sits in grid cell 0,0 at its fixed size; the scroll pane in cell 1,0 takes all
    // extra width and height.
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
  }


  /**
   * Sets the column holder.
   *
   * @param columnHolder A ColumnHolder.
   */
  public void setColumnHolder(TableNode columnHolder) {
    this.columnHolder = columnHolder;
    if(this.columnHolder == null)
      return;

    selectionModel.clearSelection();

    columnsModel.setColumns(this.columnHolder.getColumns());
    repaintTable();

  }

  /**
   * Sets the column user.
   *
   * @param columnUser A ColumnUser.
   */
  public void setColumnUser(ColumnList columnUser) {
    this.columnUser = columnUser;
    if(this.columnUser == null)
      return;

  	// Unlike setColumnHolder, this neither clears the selection nor repaints the table.
  	columnsModel.setColumns(this.columnUser.getColumns());
  }


/**
 * Enables or disables the label, scroll pane and table only; super is not called, so the panel's
 * own enabled state stays as it was.
 */
public void setEnabled(boolean tf){
	jLabel1.setEnabled(tf);
	jScrollPane1.setEnabled(tf);
	columnsTable.setEnabled(tf);
}

  /**
   * Repaint the table.
   */
  public void repaintTable() {
    columnsTable.invalidate();
    columnsTable.repaint();
  }

}
