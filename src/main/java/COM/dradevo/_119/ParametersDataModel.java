package COM.dradevo._119;

/**
 * Model of a publication's parameters grid. With values on, it is the copy file's grid: each
 * parameter's name and type are shown and only its Value is entered; an empty value is left out of
 * the copy.
 */
public class ParametersDataModel extends ColumnsDataModel {
  boolean values;

  public ParametersDataModel(boolean values) {
    super(values ? new String[] {"Name", "Type", "Value"}
        : new String[] {"Name", "Type", "Class", "Length", "Precision", "Scale", "Default"});
    this.values = values;
  }

  public boolean isCellEditable(int row, int c) {
    return values ? c == 2 : super.isCellEditable(row, c);
  }

  public Object getValueAt(int row, int c) {
    return values && c == 2 ? column(row).getValue() : super.getValueAt(row, c);
  }

  public void setValueAt(Object value, int row, int c) {
    if (values && c == 2) {
      String s = value == null ? "" : value.toString().trim();
      column(row).setValue(s.length() == 0 ? null : s);
      fireTableRowsUpdated(row, row);
    }
    else super.setValueAt(value, row, c);
  }

  /**
   * A saved parameter is marked deleted, and the ALTER PUBLICATION drops it; an unsaved one is
   * removed at once.
   */
  public int deleteColumn(int row) {
    if (row < 0 || !column(row).isSaved() && !column(row).isDeleted()) return super.deleteColumn(row);
    column(row).setStatusDeleted();
    fireTableRowsUpdated(row, row);
    return row;
  }
}
