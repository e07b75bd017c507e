/*
 * Collects the rows of a JDBC ResultSet in memory and exposes them to grid views. The
 * ResultSet-only constructor reads every row at once. The (ResultSet, int) constructor records
 * only column metadata, after which callers page rows in with repeated fetchMoreRows calls that
 * fill both rows and a MatrixModel. A string array can also become a one-column result. Time spent
 * inside ResultSet.next is summed in resultSetTime.
 */
package COM.dradevo._119;

import borland.jbcl.model.BasicMatrixContainer;

import com.inprise.jbcl.view.ColumnView;
import com.inprise.jbcl.view.CompositeItemPainter;
import com.inprise.jbcl.view.FocusableItemPainter;
import com.inprise.jbcl.view.ImageItemEditor;
import com.inprise.jbcl.view.SelectableItemPainter;

import java.awt.Frame;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds query rows as ResultRow objects plus per-column metadata. Column getters take JDBC-style
 * 1-based indexes; row getters take 0-based ones.
 */
public class QueryResult {

	// the result set meta data
	ResultSetMetaData metaData;

	// derived from the ResultSetMetaData
	int columnCount;

	String[] columnName;

	String[] columnLabel;

	/**
	 * columnType and columnSize are filled only by initColumns, so only the paged constructor sets
	 * them.
	 */
	String[] columnType;

	int[] columnSize;

	Vector rows = new Vector();

	long resultSetTime;

	/**
	 * Model row index for the next fetched row; it persists across fetchMoreRows calls.
	 */
	private int rowNumber;

	public ResultRow getRow(int index) {
		return (ResultRow) rows.elementAt(index);
	}

	public Enumeration getRows() {
		return rows.elements();
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getSize() {
		return rows.size();
	}

	public ColumnView[] getColumnViews() {
		ColumnView[] ccv = null;
		ColumnView view;
		try {
			int columnCount = getColumnCount();
			ccv = new ColumnView[columnCount];
			for (int i = 1; i <= columnCount; i++) {
				view = new ColumnView();
				view.setCaption(getColumnLabel(i));

				// BIT and BIT VARYING columns are painted as images by a composite painter that is
				// also given the column display size, and that painter's hex mode chooses between
				// a hex editor and an image editor. Other columns get a text editor set to ignore
				// values. Any exception is printed, and the array built so far is returned.
				if (columnType[i - 1].equals("BIT VARYING")
						|| columnType[i - 1].equals("BIT")) {
					BinaryImagePainter fipc = new BinaryImagePainter();
					BitVaryingPainter bipc = new BitVaryingPainter();
					bipc.setColumnSize(columnSize[i - 1]);

					view.setItemPainter(new FocusableItemPainter(
							new SelectableItemPainter(
									new CompositeItemPainter(fipc, bipc))));
					view.setAlignment(1);
					if (bipc.isHex()) {
						view.setItemEditor(new HexCellEditor());
					} else {
						view.setItemEditor(new ImageItemEditor());
					}
				} else {
					CellTextEditor ignorer = new CellTextEditor();
					ignorer.setIgnoreValue();
					view.setItemEditor(ignorer);
				}

				ccv[i - 1] = view;

			}
			return ccv;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ccv;
	}

	public java.lang.String getColumnName(int column) throws Exception {
		return columnName[column - 1];
	}

	public java.lang.String getColumnLabel(int column) throws Exception {
		return columnLabel[column - 1];
	}

	public int getColumnCount() throws Exception {
		return columnCount;
	}

	public Hashtable getColumnNames() {
		Hashtable hash = new Hashtable();
		try {
			int columnCount = getColumnCount();
			for (int i = 1; i <= columnCount; i++) {
				// Keys are upper-cased names mapped to 1-based indexes, e.g. id and Name give ID=1
				// and NAME=2; a repeated name keeps the later index.
				hash.put(getColumnName(i).toUpperCase(), new Integer(i));
			}
			return hash;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hash;
	}

	public BasicMatrixContainer getMatrixContainer() {
		BasicMatrixContainer container = new BasicMatrixContainer();
		try {
			Enumeration en = rows.elements();
			Object[][] items = new Object[rows.size()][getColumnCount()];
			int index = 0;
			while (en.hasMoreElements()) {
				// Each preallocated row is replaced by that row's own object array.
				items[index] = ((ResultRow) en.nextElement()).getRowObjects();
				index++;
			}
			container.setItems(items);
			return container;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return container;
	}

	private void initColumns(ResultSet resultSet) throws Exception {
		try {
			ResultSetMetaData metaData = resultSet.getMetaData();
			columnCount = metaData.getColumnCount();
			int columnCount = this.columnCount;
			columnName = new String[columnCount];
			columnLabel = new String[columnCount];
			columnType = new String[columnCount];
			columnSize = new int[columnCount];
			for (int i = 0; i < columnCount; i++) {
				String value = metaData.getColumnName(i + 1);
				columnName[i] = value;
				columnLabel[i] = value;
				columnType[i] = metaData.getColumnTypeName(i + 1);
				columnSize[i] = metaData.getColumnDisplaySize(i + 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public boolean fetchMoreRows(ResultSet resultSet, int rowCount,
			MatrixModel tableModel, Frame owner) throws Exception {
		boolean more = true;
		try {
			Hashtable names = getColumnNames();
			// Reads at most rowCount rows and returns false once next() reports the end. Example
			// with 100 rows and rowCount 50: the first two calls read 50 each and return true, and
			// the third calls next() once and returns false. A rowCount of 0 returns true without
			// reading.
			while (more && rowCount > 0) {
				long start = System.currentTimeMillis();
				more = resultSet.next();
				resultSetTime += (System.currentTimeMillis() - start);
				rowCount--;
				if (more) {
					// The model row is added before its cells are set at rowNumber.
					tableModel.addRow();
					Object[] theRow = new Object[columnCount];
					for (int i = 0; i < columnCount; i++) {
						Object obj = resultSet.getObject(i + 1);
						theRow[i] = obj;
						tableModel.set(rowNumber, i, obj);
					}
					ResultRow row = new ResultRow(theRow, names);
					rows.addElement(row);
				}
				rowNumber++;
			}
			return more;
		} catch (OutOfMemoryError e) {
			// Running out of memory is shown in an error dialog and turned into a plain Exception.
			ErrorDialog errorDialog = new ErrorDialog(owner, e);
			throw new Exception();
		} catch (Exception e) {
			throw e;
		}
	}

	public void makeContainer(ResultSet resultSet) throws Exception {
		try {
			ResultSetMetaData metaData = resultSet.getMetaData();
			this.columnCount = metaData.getColumnCount();
			int columnCount = this.columnCount;
			this.columnName = new String[columnCount];
			this.columnLabel = new String[columnCount];
			for (int i = 0; i < columnCount; i++) {
				String value = metaData.getColumnName(i + 1);
				this.columnName[i] = value;
				this.columnLabel[i] = value;
			}
			// Built before the rows, so that every ResultRow receives the same name-to-index map.
			Hashtable names = getColumnNames();
			// Reset so that it counts only this full read.
			resultSetTime = 0;
			boolean more = true;
			while (more) {
				long start = System.currentTimeMillis();
				more = resultSet.next();
				resultSetTime += (System.currentTimeMillis() - start);
				if (more) {
					Object[] theRow = new Object[columnCount];
					for (int i = 0; i < columnCount; i++) {
						theRow[i] = resultSet.getObject(i + 1);
					}
					ResultRow row = new ResultRow(theRow, names);
					rows.addElement(row);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public long getResultSetTime() {
		return resultSetTime;
	}

	public void makeContainer(String[] data, String columnName)
			throws Exception {
		try {
			for (int i = 0; i < data.length; i++) {
				ResultRow row = new ResultRow(data[i], columnName);
				rows.addElement(row);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public QueryResult(ResultSet resultSet, int rowCount) throws Exception {
		initColumns(resultSet);
		resultSetTime = 0;
		rowNumber = 0;

	}

	public QueryResult(ResultSet resultSet) throws Exception {
		makeContainer(resultSet);
	}

	public QueryResult(String[] data, String columnName) throws Exception {
		makeContainer(data, columnName);
		// Column metadata is set after the rows are built; columnType and columnSize stay unset.
		columnCount = 1;
		this.columnName = new String[] { columnName };
		this.columnLabel = new String[] { columnName };
	}
}
