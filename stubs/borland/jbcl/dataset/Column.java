// Stand-in for DataExpress's Column: a data set column's name, types, origin (table, row id) and formatter.
package borland.jbcl.dataset;

public class Column {
  public CoerceToListener coerceToListener;
  public CoerceFromListener coerceFromListener;
  /** Position in the owning data set. */
  public int index;
  private String columnName, serverColumnName, caption, tableName, schemaName;
  private int dataType, sqlType;
  private boolean searchable, rowId;
  private VariantFormatter formatter;

  public String getColumnName() { return columnName; }
  public void setColumnName(String name) { columnName = name; }
  /** The name the database knows the column by, used in generated SQL. */
  public String getServerColumnName() { return serverColumnName != null ? serverColumnName : columnName; }
  public void setServerColumnName(String name) { serverColumnName = name; }
  public String getCaption() { return caption != null ? caption : columnName; }
  public void setCaption(String caption) { this.caption = caption; }
  /** A Variant type code. */
  public int getDataType() { return dataType; }
  public void setDataType(int type) { dataType = type; }
  /** A java.sql.Types code. */
  public int getSqlType() { return sqlType; }
  public void setSqlType(int type) { sqlType = type; }
  public String getTableName() { return tableName; }
  public void setTableName(String name) { tableName = name; }
  public String getSchemaName() { return schemaName; }
  public void setSchemaName(String name) { schemaName = name; }
  public boolean isSearchable() { return searchable; }
  public void setSearchable(boolean b) { searchable = b; }
  /** True for the columns that together identify a row of the table. */
  public boolean isRowId() { return rowId; }
  public void setRowId(boolean b) { rowId = b; }
  /** A column can be saved back when it comes from a table. */
  public boolean isResolvable() { return tableName != null; }
  // Display hints and sizes the metadata hands over; nothing here needs them.
  public void setAlignment(int alignment) {}
  public void setPrecision(int precision) {}
  public void setScale(int scale) {}

  public VariantFormatter getFormatter() {
    if (formatter == null) formatter = new VariantFormatter(this);
    return formatter;
  }
}
