/*
 * Shows a list of Column objects in a two-column table, Columns and Widths, with the width text
 * written into column 1 of each row.
 */
package COM.dradevo._119;

import java.util.Vector;

public class ColumnsTableModel extends DomainTableModel {
  public ColumnsTableModel(Vector columns){
    super();
    this.columnNames=new String[]{"Columns","Widths"};
    setDomains(columns);
    }

  public void setColumns(Vector columns){
    setDomains(columns);
    }

  public void fillRow(DbObject d,int row){
    super.fillRow(d,row);
    // Column 1 holds the width text, so d must be a Column.
    data[row][1]=((Column)d).getWidthString();
    }

  public boolean isCellEditable(int row,int col){
    if (!editable)
      return false;
    // Column 0 is never editable; once editable is set, column 1 or higher is, so (0,1) gives true
    // and (0,0) gives false.
    if (col<1)
      return false;
    return true;
    }
  }
