package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A table that shows the names of a list of domains.
 *
 */
public class DomainTable extends JTable
{
  /**
   * setDomains stores the caller's vector here, including elements that are not DbObject. Selected
   * row indexes are used directly as indexes into it, so rows and elements line up only while
   * every element is a DbObject.
   */
  Vector domains;
  String columnTitle;

  public DomainTable()
  {
    this(null, null);
  }

  public DomainTable(TableModel m)
  {
    this(null, m);
  }

  public DomainTable(String s)
  {
    this(s, null);
  }

  /**
   * A null title keeps the default "Name" column, and a null model keeps the table's own model.
   * initialize casts the model to DefaultTableModel, so any model passed in must be one.
   */
  public DomainTable(String s, TableModel m)
  {
    if (s != null)
    {
      columnTitle = s;
    }
    if (m != null)
    {
      setModel(m);
    }
    initialize();
  }

  /**
  Clears the domains and resets the model to an empty table with the column names.
  */
  public void initialize()
  {
    domains = new Vector();
    // Passing the column names here also replaces the columns, so a title given to the constructor
    // shows up from this point on.
    getDefaultModel().setDataVector(new Vector(), getColumnNames());
  }

  public Vector getColumnNames()
  {
    Vector names = new Vector();
    if (columnTitle == null)
    {
      names.addElement("Name");
    } else
    {
      names.addElement(columnTitle);
    }
    return names;
  }

  public DefaultTableModel getDefaultModel()
  {
    return (DefaultTableModel) getModel();
  }

  public Vector getDomains()
  {
    return domains;
  }

  /**
  Sets the domains and adds a row for each one to the table.
  @param d a vector of domains.
  */
  public void setDomains(Vector d)
  {
    // Old rows are cleared before the null check, so a null vector empties the table and leaves
    // domains null.
    initialize();
    domains = d;
    if (domains == null)
    {
      return;
    }
    Enumeration dom = domains.elements();
    while (dom.hasMoreElements())
    {
      Object o = dom.nextElement();
      if (o instanceof DbObject)
      {
        DbObject domain = (DbObject) o;
        Object rowData[] = getNewRow(domain);
        getDefaultModel().addRow(rowData);
      }
    }
    // Runs only after rows were added, since a null vector returns early.
    sizeColumnsToFit(true);
  }

  public Object[] getNewRow(DbObject d)
  {
    Object rowData[] = new Object[1];
    rowData[0] = d.getName();
    return rowData;
  }

  /**
  @return the domain currently selected, null if none selected.
  */
  public DbObject getSelectedDomain()
  {
    // -1 means no row is selected.
    int i = getSelectedRow();
    if (i == -1)
    {
      return null;
    } else
    {
      return (DbObject) domains.elementAt(i);
    }
  }

  /**
  Provides the method to get all the domains currently selected.
  @return a vector of all the domains currently selected in the Domain Table
  */
  public Vector getSelectedDomains()
  {
    Vector v = new Vector();
    int[] index = getSelectedRows();
    // An empty selection gives an empty vector, never null.
    if (index.length == 0)
    {
      return v;
    }
    for (int i = 0; i < index.length; i++)
    {
      Object o = domains.elementAt(index[i]);
      v.addElement(o);
    }
    return v;
  }

  /**
   * Every cell is read-only.
   */
  public boolean isCellEditable(int row, int col)
  {
    return false;
  }

  public void setSelectionMode(int mode)
  {
    getSelectionModel().setSelectionMode(mode);
  }

  /**
   * Provides method to set the selection mode in the table to enable
   * single selections
   */
  public void setSingleSelection()
  {
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Provides method to set the selection mode in the table to enable
   * single interval selections
   */
  public void setSingleIntervalSelection()
  {
    setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  }

  /**
   * Provides method to set the selection mode in the table to enable
   * multiple interval selections
   */
  public void setMultipleIntervalSelection()
  {
    setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  }

  public void addListSelectionListener(ListSelectionListener l)
  {
    getSelectionModel().addListSelectionListener(l);
  }

  public void removeListSelectionListener(ListSelectionListener l)
  {
    getSelectionModel().removeListSelectionListener(l);
  }

  /**
  * Set the selection state of an individual row
  * Sets the value of the "row" in the table to the boolean value indicated by b
  * @param row the row to set
  * @param b value to set the row to == true (selected), == false (deselected)
  */
  public void setRowSelected(int row, boolean b)
  {
    // Rows outside the model are ignored instead of being passed to the selection model.
    if ((row < 0) || (row >= getModel().getRowCount()))
    {
      return;
    }
    if (b)
    {
      addRowSelectionInterval(row, row);
    } else
    {
      removeRowSelectionInterval(row, row);
    }
  }
}
