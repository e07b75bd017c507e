/*
 * Swing table model over a Vector of DbObjects, with one row per object. setDomains rebuilds the
 * data matrix and stores each object in its row. getValueAt and setValueAt send column 0 to the
 * object's name rather than to the matrix, while any other column would use data.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Single-column table of DbObject names. Column 0 reads and writes the domain's own name directly.
 */
public class DomainTableModel extends AbstractTableModel {
  Vector domains;
  Object[][] data;
  String[] columnNames = {"Name"};
  boolean editable = true;

  public DomainTableModel() {
  }

  public DomainTableModel(Vector domains) {
    super();
    setDomains(domains);
  }

  /**
   * Returns the DbObject itself, not its name; row must lie within the domains Vector.
   */
  public Object getObjectAt(int row) {
    return domains.elementAt(row);
  }

  /**
   * Column 0 reads the name live, so a rename made elsewhere shows at the next repaint.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    if (columnIndex == 0)
      return ((DbObject)domains.elementAt(rowIndex)).getName();
    else
      return data[rowIndex][columnIndex];
  }

  public void setDomains(Vector domains) {
    this.domains = domains;
    data = null;
    // Null domains leaves data null, so getRowCount reports 0 rows.
    if (this.domains == null)
      return;

    data = new Object[this.domains.size()][columnNames.length];
    for (int i=0; i<this.domains.size(); i++)
      fillRow( (DbObject) this.domains.elementAt(i), i );

  }

  public void fillRow(DbObject domain, int rowIndex) {
    // fill in the matrix
    data[rowIndex][0] = domain;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount()
  {
    if (data == null)
      return 0;

    return data.length;
  }

  public String getColumnName(int column)
  {
    return columnNames[column];
  }

  public void setValueAt(Object value,
                        int rowIndex,
                        int columnIndex)
  {
    if (columnIndex == 0)
      ((DbObject)domains.elementAt(rowIndex)).setName( (String) value );

    // The matrix keeps the text of value, while column 0 has also updated the object's name.
    data[rowIndex][columnIndex] = value.toString();
  }

  public void setEditable(boolean value) {
    this.editable = value;
  }

  /**
   * The class comes from row 0, so for column 0 it is the class of the first object's name; with
   * no rows, elementAt(0) throws.
   */
  public Class getColumnClass(int c) {
    return getValueAt(0 ,c).getClass();
  }

}
