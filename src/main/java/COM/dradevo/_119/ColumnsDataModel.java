package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Editable model of a column holder's columns, one row per Column. Subclasses pick the grid
 * columns by name from Name, Type, Nullable, Class, Length, Precision, Scale and Default. Saved
 * columns are read-only, since columns can only be added to a saved holder.
 */
public abstract class ColumnsDataModel extends AbstractTableModel {
  public TableNode columnHolder;
  ColumnEditing parentPanel;
  String[] names;

  protected ColumnsDataModel(String[] names) {
    this.names = names;
  }

  public void setParentPanel(ColumnEditing parentPanel) {
    this.parentPanel = parentPanel;
  }

  public void setColumnHolderAndColumns(TableNode holder) {
    columnHolder = holder;
    fireTableDataChanged();
  }

  public Vector getColumns() {
    return columnHolder == null ? new Vector() : columnHolder.getColumns();
  }

  Column column(int row) {
    return (Column)getColumns().elementAt(row);
  }

  public int getRowCount() {
    return getColumns().size();
  }

  public int getColumnCount() {
    return names.length;
  }

  public String getColumnName(int c) {
    return names[c];
  }

  public Class getColumnClass(int c) {
    String n = names[c];
    if (n.equals("Type") || n.equals("Nullable") || n.equals("Default")) return ColumnCell.class;
    if (n.equals("Length") || n.equals("Precision") || n.equals("Scale")) return Integer.class;
    return String.class;
  }

  /**
   * Class, Length, Precision and Scale are editable only for the types that have them.
   */
  public boolean isCellEditable(int row, int c) {
    Column col = column(row);
    String n = names[c];
    if (col.isSaved() || col.isDeleted()) return false;
    if (n.equals("Class")) return col.hasTypeClass();
    if (n.equals("Length")) return col.hasLength();
    if (n.equals("Precision")) return col.hasPrecision();
    if (n.equals("Scale")) return col.hasScale();
    return true;
  }

  public Object getValueAt(int row, int c) {
    Column col = column(row);
    String n = names[c];
    if (n.equals("Name")) return col.getName();
    if (n.equals("Type")) return new ColumnCell(col.getType(), getTypeChoices(), false);
    if (n.equals("Nullable")) return new ColumnCell(col.getNullableString(), col.getNullableStrings(), false);
    if (n.equals("Class")) return col.getTypeClass();
    if (n.equals("Length")) return col.hasLength() ? new Integer(col.getLength()) : null;
    if (n.equals("Precision")) return col.hasPrecision() ? new Integer(col.getPrecision()) : null;
    if (n.equals("Scale")) return col.hasScale() ? new Integer(col.getScale()) : null;
    return new ColumnCell(col.getDefaultValue(), col.getDefaultValues(), true);
  }

  /**
   * A blank name or type is ignored; the default "None" means no default.
   */
  public void setValueAt(Object value, int row, int c) {
    Column col = column(row);
    String n = names[c];
    String s = value == null ? "" : value.toString().trim();
    if (n.equals("Name")) { if (s.length() > 0) col.setName(s); }
    else if (n.equals("Type")) { if (s.length() > 0) col.setType(s); }
    else if (n.equals("Nullable")) col.setNullableString(s);
    else if (n.equals("Class")) col.setTypeClass(s);
    else if (n.equals("Length")) { if (value != null) col.setLength(((Integer)value).intValue()); }
    else if (n.equals("Precision")) { if (value != null) col.setPrecision(((Integer)value).intValue()); }
    else if (n.equals("Scale")) { if (value != null) col.setScale(((Integer)value).intValue()); }
    else col.setDefaultValue(s.equals("None") ? "" : s);
    fireTableRowsUpdated(row, row);
  }

  /**
   * The database's column types, and SERIALIZE for columns holding objects of a Java class.
   */
  static Vector getTypeChoices() {
    Vector types = new Vector();
    for (Enumeration e = Column.getColumnTypes().elements(); e.hasMoreElements();)
      types.addElement(e.nextElement());
    if (!types.contains("SERIALIZE")) types.addElement("SERIALIZE");
    return types;
  }

  /**
   * Adds a new column after the selected row, but never before a saved column, since the database
   * appends added columns. Returns the new row.
   */
  public int newColumn(int selectedRow) {
    Column column = columnHolder.getNewColumn();
    int row = columnHolder.findProperAddPosition(selectedRow + 1);
    columnHolder.addColumn(column, row);
    fireTableRowsInserted(row, row);
    return row;
  }

  /**
   * Removes an unsaved column and returns the row to select next, or -1 when none is left. A saved
   * column stays, as the database has no way to drop it.
   */
  public int deleteColumn(int row) {
    if (row < 0) return row;
    Column column = column(row);
    if (column.isSaved()) {
      if (parentPanel.getStatusBar() != null)
        parentPanel.getStatusBar().setText("A saved column cannot be deleted.");
      return row;
    }
    columnHolder.removeColumn(column);
    fireTableRowsDeleted(row, row);
    return Math.min(row, getRowCount() - 1);
  }
}
