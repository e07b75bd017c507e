/*
 * Publishes one table node and builds, per holder, a list of PubColumn wrappers that say which of
 * its columns are included. getColumns builds this list on first use and caches it by holder, so
 * later include flags set on the wrappers persist. getIncludedColumns and getColumnsCreateString
 * both read from that cached list, and clearCachedColumns discards it so the next call rebuilds
 * it.
 */
package COM.dradevo._119;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PubColumnHolderItem extends PublicationItem {
	TableNode columnHolder;
	/**
	 * Maps a holder TableNode to its Vector of PubColumn; Hashtable rejects null keys, so
	 * columnHolder must be set before any method that uses the cache.
	 */
	private Hashtable columnsCache = new Hashtable();

	public PubColumnHolderItem() {}

	public TableNode getColumnHolder() {
		return columnHolder;
	}

	public Database getDatabase() {
		return columnHolder.getDatabase();
	}

	public String getId() {
		return columnHolder.getId();
	}

	public String getName() {
		if (columnHolder == null)
			return "NewPublicationItem";
		else
			return columnHolder.getName();
	}

	public void setColumnHolder(TableNode columnHolder) {
		this.columnHolder = columnHolder;
	}

    public Vector getColumns() {
		Vector columns = (Vector) columnsCache.get(columnHolder);
		if (columns == null) {
			columns = new Vector();
			Enumeration tableColumns = columnHolder.getColumns().elements();
			Vector otherColumns = getDatabase().getPubColumnHolderColumns(this);
			while (tableColumns.hasMoreElements()) {
				Enumeration otherColumnsEnum = otherColumns.elements();
				Column column = (Column) tableColumns.nextElement();
				PubColumn pubColumn = new PubColumn();
				pubColumn.setColumn(column);
				// Every column starts included when this item is added, otherwise excluded.
				if (isAdded()) {
					pubColumn.setIncluded(true);
				} else {
					pubColumn.setIncluded(false);
				}

				// A column already named in the database's pub columns for this item is always
				// marked included; names are matched with equals, so case matters.
				while (otherColumnsEnum.hasMoreElements()) {
					if (((PubColumn) otherColumnsEnum.nextElement()).getName().equals(column.getName())) {
						pubColumn.setIncluded(true);
						break;
					}
				}
				columns.addElement(pubColumn);
			}
			// The new list is cached only after every column is wrapped, so a later setColumns for
			// the same holder replaces it.
			columnsCache.put(columnHolder, columns);
		}
		return columns;
	}

	public void setColumns(TableNode holder, Vector columns) {
		columnsCache.put(holder, columns);
	}

	public Vector getIncludedColumns() {
		Vector columns = new Vector();
		Enumeration e = getColumns().elements();
		while (e.hasMoreElements()) {
			PublicationItem column = (PubColumn) e.nextElement();
			if (column.getIncluded()) {
				columns.addElement(column);
			}
		}
		return columns;
	}

	public SchemaObject getPublishedObject() {
		return columnHolder;
	}

	public String getColumnsCreateString() {
		boolean all = true;
		StringBuffer columnsCreate = new StringBuffer("");
		Enumeration e = getColumns().elements();
		boolean paren = false;
		Object pubAlias = null;
		// The parenthesis is opened only when there is at least one column, whether or not any is
		// included.
		if (e.hasMoreElements()) {
			columnsCreate.append("(");
			paren = true;
		}
		boolean hasColumn = false;
		while (e.hasMoreElements()) {
			PubColumn column = (PubColumn) e.nextElement();
			if (column.getIncluded()) {
				if (hasColumn == true)
					columnsCreate.append(", ");
				hasColumn = true;
				columnsCreate.append(column.getDelimitedName(getDatabase().getDomainConnection()));
			} else {
				all = false;
			}
		}
		if (paren) columnsCreate.append(")");
		// With every column included, or with no columns at all, the result is empty. With columns
		// A included and B excluded it is "(A)".
		if (all) {
			return "";
		} else if (columnsCreate.length() > 2) {
			return columnsCreate.toString();
		} else {
			return "";
		}
	}

	public void setAllColumnsIncluded() {
		Vector columns = getColumns();
		if (columns == null || columns.size() == 0) return;
		PubColumn column = null;
		for (int i = 0; i < columns.size(); i++) {
			column = (PubColumn) columns.elementAt(i);
			column.setIncluded(true);
		}
	}

	protected void clearCachedColumns() {
		// Only the current holder's entry is removed; lists cached for other holders stay.
		columnsCache.remove(columnHolder);
	}
}
