// Stand-in for DataExpress's StorageDataSet: keeps its rows in memory. Its provider loads them (at most maxRows);
// rows are inserted, edited and deleted in place, each change remembered until saveChanges hands the changed
// rows to a resolver. Bound grids (DataSetMatrixModel) are told of every change.
package borland.jbcl.dataset;

import borland.jbcl.model.MatrixModelEvent;
import borland.jbcl.util.EventMulticaster;
import borland.jbcl.util.Variant;
import java.util.Vector;

public class StorageDataSet extends DataSet {
  /** A row: its values, the values it was loaded with once it is edited, and whether it is new. */
  private static class Row {
    Variant[] values, original;
    boolean inserted;
    Row(Variant[] values) { this.values = values; }
  }

  private Provider provider;
  private Resolver resolver;
  private String tableName, schemaName;
  private int maxRows = -1, structureAge, current = -1;
  private boolean open, displayErrors = true, providerPropertyChanged, metaDataMissing;
  private MatrixData rows = new MatrixData();
  private Vector deleted = new Vector(), views = new Vector();
  private EventMulticaster listeners = new EventMulticaster();

  public StorageDataSet getStorageDataSet() { return this; }
  public String getTableName() { return tableName; }
  public void setTableName(String name) { tableName = name; }
  public String getSchemaName() { return schemaName; }
  public void setSchemaName(String name) { schemaName = name; }
  /** No resolve order is kept: the tables follow the order of the columns. */
  public String[] getResolveOrder() { return null; }
  public Column[] getColumns() { return columns; }
  public int getMaxRows() { return maxRows; }
  /** A cap below 1 means no cap. */
  public void setMaxRows(int max) { maxRows = max; }
  public void setDisplayErrors(boolean b) { displayErrors = b; }
  public Provider getProvider() { return provider; }
  public void setProvider(Provider p) throws DataSetException { provider = p; providerPropertyChanged = true; }
  public Resolver getResolver() { return resolver; }
  public void setResolver(Resolver r) { resolver = r; }
  public boolean isOpen() { return open; }
  public int getRowCount() { return rows.size(); }

  public void addAccessListener(AccessListener l) { listeners.add(l); }
  public void addLoadListener(LoadListener l) { listeners.add(l); }
  public void addStatusListener(StatusListener l) { listeners.add(l); }

  public void open() throws DataSetException {
    if (open) return;
    open = true;
    if (provider != null) provider.provideData(this, true);
    goToRow(0);
    changed(MatrixModelEvent.STRUCTURE_CHANGED, 0, 0);
  }

  public void close() throws DataSetException {
    closeProvider(true);
    changed(MatrixModelEvent.STRUCTURE_CHANGED, 0, 0);
  }

  /** Releases the provider's resources; with closeData the data set closes too. */
  protected void closeProvider(boolean closeData) throws DataSetException {
    if (provider != null) provider.close();
    if (closeData) open = false;
  }

  /** Has the provider load the rows again (replacing them, unsaved changes too, unless it accumulates). */
  public void refresh() throws DataSetException {
    listeners.dispatch(new AccessEvent(this, AccessEvent.BUSY));
    try {
      open = true;
      provider.provideData(this, false);
      goToRow(0);
      changed(MatrixModelEvent.STRUCTURE_CHANGED, 0, 0);
      listeners.dispatch(new LoadEvent(this));
    } finally {
      listeners.dispatch(new AccessEvent(this, AccessEvent.OPEN));
    }
  }

  // Used by providers.
  public void emptyAllRows() {
    rows.removeAllElements();
    deleted.removeAllElements();
    goToRow(-1);
  }
  /** Appends a loaded row; values holds one ColumnVariant per column. */
  public void loadRow(Variant[] values) { rows.addElement(new Row(values)); }

  /** Makes row r the current one; false (and no current row) when there is no such row. */
  public boolean goToRow(int r) {
    boolean ok = r >= 0 && r < rows.size();
    current = ok ? r : -1;
    values = ok ? row(r).values : null;
    return ok;
  }

  /** Adds an empty row before (or after) the current one and makes it current. */
  public void insertRow(boolean before) throws DataSetException {
    if (!open) DataSetException.dataSetNotOpen();
    int at = current < 0 ? rows.size() : before ? current : current + 1;
    Variant[] v = new Variant[columns.length];
    for (int i = 0; i < v.length; i++) v[i] = new ColumnVariant();
    Row r = new Row(v);
    r.inserted = true;
    rows.insertElementAt(r, at);
    goToRow(at);
    changed(MatrixModelEvent.ROW_ADDED, at, 0);
  }

  /** Removes the current row; the next one (or else the last) becomes current. */
  public void deleteRow() throws DataSetException {
    if (!open) DataSetException.dataSetNotOpen();
    if (current < 0) return;
    int at = current;
    Row r = row(at);
    rows.removeElementAt(at);
    if (!r.inserted) {
      if (r.original != null) r.values = r.original;
      deleted.addElement(r);
    }
    goToRow(Math.min(at, rows.size() - 1));
    changed(MatrixModelEvent.ROW_REMOVED, at, 0);
  }

  public void setVariant(int column, Variant v) throws DataSetException {
    Row r = row(current);
    if (!r.inserted && r.original == null) {
      r.original = allocateValues();
      for (int i = 0; i < r.values.length; i++) r.original[i].setAsVariant(r.values[i]);
    }
    super.setVariant(column, v);
    changed(MatrixModelEvent.ITEM_CHANGED, current, column);
  }

  /**
   * Sets a cell from an editor's value (text is parsed with the column's formatter); a failure is reported as an
   * EDIT_ERROR status and thrown, so that the edit stays open.
   */
  void setValue(int row, int column, Object data) {
    try {
      goToRow(row);
      Variant v = new Variant();
      if (data instanceof Variant) v.setAsVariant((Variant)data);
      else if (data == null || data instanceof String) columns[column].getFormatter().parse((String)data, v);
      else v.setAsObject(data, columns[column].getDataType());
      setVariant(column, v);
    } catch (Exception e) {
      String message = "Invalid value for " + columns[column].getColumnName() + ": " + data;
      if (displayErrors) javax.swing.JOptionPane.showMessageDialog(null, message);
      listeners.dispatch(new StatusEvent(this, StatusEvent.EDIT_ERROR, message));
      throw new IllegalArgumentException(message);
    }
  }

  ColumnVariant get(int row, int column) { return (ColumnVariant)row(row).values[column]; }

  public void copyTo(ReadWriteRow row) throws DataSetException {
    for (int i = 0; i < columns.length; i++) row.setVariant(i, values[i]);
  }

  public void saveChanges() throws DataSetException { saveChanges(this); }
  public void saveChanges(DataSet dataSet) throws DataSetException { resolver.resolveData(dataSet); }

  /**
   * Hands the deleted, inserted and updated rows to the resolver, each made current in turn. Updates and
   * deletes need the table's row identifiers: without them nothing is written.
   */
  public void resolveChanges(Resolver r) throws DataSetException {
    boolean keyed = deleted.size() > 0;
    for (int i = 0; i < rows.size(); i++) keyed |= row(i).original != null;
    if (keyed && metaDataMissing) DataSetException.noRowIdentifier();
    try {
      for (int i = 0; i < deleted.size(); i++) {
        values = ((Row)deleted.elementAt(i)).values;
        r.deleteRow(this);
      }
      for (int i = 0; i < rows.size(); i++) {
        values = row(i).values;
        if (row(i).inserted) r.insertRow(this);
        else if (row(i).original != null) r.updateRow(this, new ReadWriteRow(columns, row(i).original));
      }
    } finally {
      goToRow(current);
    }
  }

  void markPendingStatus(boolean saved) {
    if (!saved) return;
    deleted.removeAllElements();
    for (int i = 0; i < rows.size(); i++) {
      row(i).original = null;
      row(i).inserted = false;
    }
  }

  // The steps of a load and a save, reached through ProviderHelp.
  void failIfOpen() throws DataSetException {
    if (open) throw new DataSetException("The data set is open.");
  }
  void startResolution(boolean isDelta) { listeners.dispatch(new AccessEvent(this, AccessEvent.BUSY)); }
  void endResolution() { listeners.dispatch(new AccessEvent(this, AccessEvent.OPEN)); }
  boolean isProviderPropertyChanged() { return providerPropertyChanged; }
  void setProviderPropertyChanged(boolean b) { providerPropertyChanged = b; }
  /** The provider could not find the table's row identifiers. */
  void setMetaDataMissing(boolean b) { metaDataMissing = b; }
  int getStructureAge() { return structureAge; }
  MatrixData getMatrixData() { return rows; }

  /**
   * Takes the provider's columns. While the query is unchanged and the columns match by name and type, the
   * present Column objects (and their settings) are kept. Returns each given column's position.
   */
  int[] initData(Column[] cols, boolean storeAsVariant, boolean isDataSetOwner) throws DataSetException {
    boolean same = !providerPropertyChanged && cols.length == columns.length;
    for (int i = 0; same && i < cols.length; i++)
      same = cols[i].getColumnName().equals(columns[i].getColumnName()) && cols[i].getDataType() == columns[i].getDataType();
    if (!same) {
      emptyAllRows();
      columns = cols;
      structureAge++;
    }
    providerPropertyChanged = false;
    int[] map = new int[cols.length];
    for (int i = 0; i < cols.length; i++) {
      columns[i].index = i;
      columns[i].setRowId(cols[i].isRowId());
      map[i] = indexOf(cols[i].getColumnName());
    }
    return map;
  }

  void addView(DataSetMatrixModel view) { views.addElement(view); }

  private Row row(int i) { return (Row)rows.elementAt(i); }

  private void changed(int change, int row, int column) {
    for (int i = 0; i < views.size(); i++) ((DataSetMatrixModel)views.elementAt(i)).changed(change, row, column);
  }
}
