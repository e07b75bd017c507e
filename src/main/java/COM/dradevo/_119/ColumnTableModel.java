package COM.dradevo._119;

import java.util.Vector;

/**
 * A table model to supply tabular information on columns: their name, type and order.
 *
 */
public class ColumnTableModel extends DomainTableModel
{

  public ColumnTableModel(Vector d)
  {
    data = new Object[d.size()][2];
    columnNames = new String[]
                  {
                    "Name", "Type", "Order"
                  };
	 setDomains(d);
  }

  public void setColumns(Vector d)
  {
    super.setDomains(d);
  }

  /**
  Looks up for column information, the type of the column.
  */
  public void fillRow(DbObject d, int row)
  {
    super.fillRow(d, row);
    // The type text is the type followed directly by its options, with no separator.
    data[row][1] = new StringBuffer(String.valueOf(((Column) d).getType())).append(((Column) d).getTypeOptions()).toString();
    // The Order column is always left blank.
    data[row][2] = "";
  }
}
