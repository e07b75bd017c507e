/*
 * Writes single-row changes of a StorageDataSet back to the database as SQL insert, update and
 * delete statements, one per table that the row's columns come from. insertRow, updateRow and
 * deleteRow each call prepareTableInfo first. It rebuilds the table names, the column-to-table
 * map, the per-table column counts, the shared value buffers and the three statement objects, but
 * only when the data set's structure age has changed. Each row method then walks the tables, flags
 * the columns of the current table, binds values and requires the statement to touch exactly one
 * row. Tables without a row id column are left out of resolving.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ProviderHelp;
import borland.jbcl.dataset.ReadRow;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.util.FastStringBuffer;
import borland.jbcl.util.Variant;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Resolves inserted, updated and deleted rows of a StorageDataSet for the
 * QueryResolver class, one statement per resolvable table.
 */
class ResolveHelper extends ResolverBase
{
    private static final int DEFAULT_FLAG = 1;

    /**
     * Supplies the database, the query timeout and the update mode; the update mode is read again
     * for every row, not cached.
     */
    private QueryResolver resolver;
    private StorageDataSet dataSet;
    /**
     * Age recorded by the last rebuild in prepareTableInfo; a different current age means the
     * cached table data is stale.
     */
    private int structureAge;           // structure age of dataset

    private DataSet cachedSet;
    private Column[] columns;           // column metadata
    private String[] tableNames;
    /**
     * A value of -1 marks a column with no table; it never equals a table index, so every row
     * method skips that column.
     */
    private byte[] columnTableIndexes;  // table index of each data set column
    private int[] tableColumnCounts;    // count of data set columns per table
    private int tableCount;
    /**
     * Buffers sized to the data set's columns, allocated once per structure age and overwritten
     * for each row; setValues holds the new or current values, and rowValues holds the previous
     * ones in updateRow.
     */
    private Variant[] setValues;
    private Variant[] rowValues;
    private DeleteStatement deleteStatement;
    private InsertStatement insertStatement;
    private UpdateStatement updateStatement;

    ResolveHelper(QueryResolver resolver, StorageDataSet dataSet)
    {
        this.resolver = resolver;
        this.dataSet = dataSet;
    }

    DataSet getDataSet()
    {
        return dataSet;
    }

    /**
     * Closes whichever of the three statements exist and discards any exception, so close never
     * throws; prepareTableInfo calls it before creating replacements.
     */
    void close()
    {
        try {
            if(insertStatement != null)
                insertStatement.close();
            if(deleteStatement != null)
                deleteStatement.close();
            if(updateStatement != null)
                updateStatement.close();
        } catch(Exception e) {
        }
    }

    void insertRow(DataSet dset) throws DataSetException
    {
        prepareTableInfo();

        // A null name means prepareTableInfo found no row id column for that table, so it gets no
        // insert.
        for(int t=0; t<tableCount; t++) {
            if(tableNames[t] == null)
                continue;
            try {
                DataSet curSet = dset;
                int cnt = 0;
                // One insert statement object is reset and reused for every table and every row.
                insertStatement.reset();
                insertStatement.setDataSet(dataSet, tableCount, tableColumnCounts, t);
                // Only columns mapped to table t are read; for example, with columnTableIndexes
                // {0,1,0} and t = 0, columns 0 and 2 are considered.
                for(int i=0; i<setValues.length; i++) {
                    if(columnTableIndexes[i] != t)
                        continue;
                    int flg = 0;
                    curSet.getVariant(i, setValues[i]);
                    // Null values and non-resolvable columns are left out of the insert's column
                    // list.
                    if(!setValues[i].isNull() && columns[i].isResolvable()) {
                        flg |= 8; // value is inserted
                        cnt ++;
                    }
                    if(flg != 0)
                        insertStatement.addColumn(columns[i], flg);
                }
                // A table with no non-null resolvable value gets no insert, and noUpdatableColumns
                // is raised instead.
                if(cnt < 1)
                    DataSetException.noUpdatableColumns();
                insertStatement.setParameters(tableNames[t], setValues);
                // Only exactly one affected row is accepted; zero or several raise a
                // DataSetException that carries the SQL text.
                int n = insertStatement.execute();
                if(n == 0)
                    DataSetException.noRowsAffected(insertStatement.getQueryString());
                else if(n != 1)
                    DataSetException.multipleRowsAffected(insertStatement.
                        getQueryString());
            } catch(SQLException sex) {
                // SQL errors are reported together with the row and the name of the table being
                // inserted.
                ResolutionException.throwInsertFailed(dset, tableNames[t], sex);
            }
        }
    }

    /**
     * prevRow holds the values from before the edit; they feed the where clause and are compared
     * with dset's current values to find the changed columns.
     */
    void updateRow(DataSet dset, ReadWriteRow prevRow) throws DataSetException
    {
        prepareTableInfo();

        for(int t=0; t<tableCount; t++) {
            if(tableNames[t] == null)
                continue;
            try {
                int cnt = 0;
                // Stays true while no resolvable column of this table has changed; such a table
                // gets no statement.
                boolean nul = true;
                updateStatement.reset();
                updateStatement.setDataSet(dataSet, tableCount, tableColumnCounts, t);
                for(int i=0; i<setValues.length; i++) {
                    if(columnTableIndexes[i] != t)
                        continue;
                    int flg = 0;
                    dset.getVariant(i, setValues[i]);
                    prevRow.getVariant(i, rowValues[i]);
                    boolean resolvable = columns[i].isResolvable();
                    // 2: column is part of the where clause, 1: its old value is null
                    if(columns[i].isRowId() || (resolver.getUpdateMode() == 1 &&
                                                columns[i].isSearchable() && resolvable)) {
                        // Row id columns always join the where clause, matched on their old value;
                        // in update mode 1, every searchable resolvable column joins as well.
                        flg |= 2;
                        if(rowValues[i].isNull())
                            flg |= 1;
                        // cnt counts where-clause columns; an update without any is refused below.
                        cnt ++;
                    }
                    // Variant equality decides whether a column changed: old 5 and new 5 leave it
                    // out of the set list, while old 5 and new 6 add it with flag 0x10.
                    if(resolvable && !setValues[i].equals(rowValues[i])) {
                        nul = false; // ignore if nothing changed
                        flg |= 0x10; // value is updated
                        // In update mode 3, a changed searchable column is added to the where
                        // clause with its old value; the (flg & 2) test keeps a column that is
                        // already there from being counted twice.
                        if(resolver.getUpdateMode() == 3 &&
                            (flg & 2) == 0 && columns[i].isSearchable()) {
                            // modified searchable columns also go into the where clause
                            flg |= 2;
                            if(rowValues[i].isNull())
                                flg |= 1;
                            cnt ++;
                        }
                    }
                    if(flg != 0)
                        updateStatement.addColumn(columns[i], flg);
                }
                // When nothing changed, no SQL is issued for this table, even if it has no
                // where-clause column.
                if(!nul) {
                    if(cnt < 1)
                        DataSetException.noUpdatableColumns();
                    // New values go to the set list and old values to the where clause.
                    updateStatement.setParameters(tableNames[t], setValues, rowValues);
                    int n = updateStatement.execute();
                    // When no row matches, the message lists the old values the where clause was
                    // built from.
                    if(n == 0)
                        noRowsAffected(prevRow, updateStatement.getQueryString());
                    else if(n != 1)
                        DataSetException.multipleRowsAffected(updateStatement.
                            getQueryString());
                }
            } catch(SQLException sex) {
                ResolutionException.throwUpdateFailed(dset, tableNames[t], sex);
            }
        }
    }

    /**
     * Builds a text of every column of row as name=value pairs joined by ':', for example
     * ID=5:NAME=Ann, then raises noRowsAffected with that text and the SQL through message 6. A
     * DataSetException while formatting is swallowed, so the message carries whatever text was
     * built up to that point.
     */
    private final void noRowsAffected(ReadRow row, String sql) throws DataSetException
    {
        FastStringBuffer sbuf = new FastStringBuffer();
        try {
            int n = row.getColumnCount();
            // The separator is appended only after the end check, so it falls between entries and
            // never trails.
            for(int i=0; ; ) {
                sbuf.append(row.getColumn(i).getColumnName());
                sbuf.append('=');
                sbuf.append(row.format(i));
                if(++i >= n)
                    break;
                sbuf.append(':');
            }
        } catch(DataSetException ex) {}
        DataSetException.noRowsAffected(ResourceMessages.
            format(ResourceMessages.MSG_6, sql,
                sbuf.toString()));

    }

    /**
     * Deletes the row from each resolvable table, building the where clause from dset's values
     * rather than from a separate previous row.
     */
    void deleteRow(DataSet dset) throws DataSetException
    {
        prepareTableInfo();

        // Tables are visited from last to first, the reverse of the order that insertRow and
        // updateRow use.
        for(int t=tableCount - 1; t>= 0; t--) {
            if(tableNames[t] == null)
                continue;
            try {
                int cnt = 0;
                deleteStatement.reset();
                deleteStatement.setDataSet(dataSet, tableCount, tableColumnCounts, t);
                for(int i=0; i<setValues.length; i++) {
                    if(columnTableIndexes[i] != t)
                        continue;
                    int flg = 0;
                    dset.getVariant(i, setValues[i]);
                    // Only where-clause columns are added: row ids always, and in update mode 1
                    // also searchable resolvable columns; flag 1 marks a null value.
                    if(columns[i].isRowId() ||
                       (resolver.getUpdateMode() == 1
                        && columns[i].isSearchable() &&
                        columns[i].isResolvable())) {
                        flg |= 2;
                        if(setValues[i].isNull())
                            flg |= 1;
                        cnt ++;
                        deleteStatement.addColumn(columns[i], flg);
                    }
                }
                // A delete without any where-clause column is refused.
                if(cnt < 1)
                    DataSetException.noUpdatableColumns();
                deleteStatement.setParameters(tableNames[t], setValues);
                int n = deleteStatement.execute();
                if(n == 0)
                    noRowsAffected(dset, deleteStatement.getQueryString());
                else if(n != 1)
                    DataSetException.multipleRowsAffected(deleteStatement.
                        getQueryString());
            } catch(SQLException sex) {
                ResolutionException.throwDeleteFailed(dset, tableNames[t], sex);
            }
        }
    }

    /**
     * Returns at once when the structure age is unchanged and columns were already built;
     * otherwise it replaces the statements and recomputes all table data. Because every row method
     * calls it first, a structure change between rows takes effect before the next statement.
     */
    private void prepareTableInfo() throws DataSetException
    {
        int age = ProviderHelp.getStructureAge(dataSet);
        if(age == structureAge && columns != null)
            return;
        
        Database databaz = resolver.getDatabase();
        int queryTimeout = resolver.getResolverQueryTimeout();
        Coercer coercer = ProviderFactory.createProvider(dataSet);
        // close() releases only the previous statements; their fields are overwritten right after
        // with new ones sharing the same database, timeout and coercer.
        close();
        deleteStatement = new DeleteStatement(databaz, queryTimeout, coercer);
        insertStatement = new InsertStatement(databaz, queryTimeout, coercer);
        updateStatement = new UpdateStatement(databaz, queryTimeout, coercer);

        structureAge = age;
        columns = dataSet.getColumns();
        // A fresh array is zero-filled, and the single-table branch below never writes it, so
        // there every column maps to table 0.
        columnTableIndexes = new byte[columns.length];
        setValues = dataSet.allocateValues();
        rowValues = dataSet.allocateValues();

        // When the data set itself names a table, that one table resolves all columns.
        if(dataSet.getTableName() != null) {
            char idqot = databaz.getIdentifierQuoteChar();
            String table = dataSet.getTableName();
            // The table is quoted unless isUseTableName is set, while a schema is quoted whenever
            // a quote character exists; for example, quote '"', schema APP and table ORDERS give
            // "APP"."ORDERS".
            if(idqot != 0 && !databaz.isUseTableName())
                table = idqot + table + idqot;
            String schema = dataSet.getSchemaName();
            if(schema != null && schema.length() > 0) {
                if(idqot != 0)
                    table = idqot + schema + idqot + "." + table;
                else table = schema + "." + table;
            }

            tableCount = 1;
            tableNames = new String[1];
            tableNames[0] = table;
            tableColumnCounts = new int[1];
            tableColumnCounts[0] = columns.length;
        }
        else {
            // Without a table name, the data set's resolve order lists the tables; when that is
            // null, collectTableNames derives them from the columns and sets tableCount itself.
            tableNames = dataSet.getResolveOrder();
            if(tableNames == null)
                // derive the table names from the columns
                collectTableNames();
            else tableCount = tableNames.length;

            // names without quotes, for matching the column table names
            String[] plainNames = stripIdentifierQuotes(
                databaz.getIdentifierQuoteChar(), tableNames);

            // map each column to its table and note the tables having a row id
            int n = columns.length;
            // Gets bit 1 for each table that has at least one row id column.
            byte keyTableMap[] = new byte[tableCount];
            for(int i=0; i<n; i++) {
                Column col = columns[i];
                String tab = col.getTableName();
                String schema = col.getSchemaName();
                // Columns without a table name get -1.
                if(tab == null ||tab.length() == 0) {
                    columnTableIndexes[i] = -1;
                    continue;
                }

                // A column's table is matched as schema.table, ignoring case, against the names
                // with quotes removed; a table missing from the list also yields -1.
                if(schema != null && schema.length() > 0)
                    tab = schema + "." + tab;
                int k = indexOfTable(plainNames, tab);
                columnTableIndexes[i] = (byte)k;
                if(k >= 0 && col.isRowId())
                    keyTableMap[k] |= 1;
            }
            // tableColumnCounts[t] is the number of columns mapped to t, so {0,1,0,-1} gives
            // {2,1}; it is passed to each statement's setDataSet.
            tableColumnCounts = new int[tableCount];
            for(int i=0; i<n; i++) {
                int t = columnTableIndexes[i];
                if(t >= 0)
                    tableColumnCounts[t] ++;
            }
            // tables without a row id column are not resolved
            for(int i=0; i<tableCount; i++) {
                // A table without a row id column gets a null name and is skipped by all three row
                // methods.
                int flags = keyTableMap[i];
                if(flags != 1) {
                    // This identity test is true only while tableNames is still the data set's own
                    // array, so the copy is made once and later clears hit the copy.
                    if(tableNames == dataSet.getResolveOrder()) {
                        // copy so the data set's resolve order array
                        // is not modified
                        tableNames = new String[tableNames.length];
                        System.arraycopy(dataSet.getResolveOrder(), 0, tableNames, 0, tableNames.length);
                    }
                    tableNames[i] = null;
                }
            }
        }
    }

    /**
     * Returns a new array with every occurrence of idqot removed from each name, leaving null
     * names null. For example, "APP"."ORDERS" becomes APP.ORDERS: each pass finds the first quote
     * and cuts it at the start, at the end or in the middle.
     */
    private String[] stripIdentifierQuotes(char idqot, String ntable[])
    {
        int n = ntable.length;
        String dtable[] = new String[n];
        for(int i=0; i<n; i++) {
            String str = ntable[i];
            if(str != null)
                for(int k = str.indexOf(idqot); k >= 0; k = str.indexOf(idqot))
                    if(k == 0)
                        str = str.substring(1);
                    else if(k + 1 == str.length())
                        str = str.substring(0, k);
                    else if(k > 0)
                        str = str.substring(0, k) + str.substring(k + 1);
            dtable[i] = str;
        }
        return dtable;
    }

    /**
     * Returns the index of the first name equal to tab ignoring case, or -1; null entries never
     * match, because equalsIgnoreCase returns false for null.
     */
    private int indexOfTable(String tables[], String tab)
    {
        int n = tables.length;
        int idx = -1;
        for(int i=0; i<n; i++) {
            if(tab.equalsIgnoreCase(tables[i])) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Collects distinct table names from the columns in order of first appearance, quoted and
     * schema-prefixed as in the single-table path, and sets tableNames and tableCount. Duplicates
     * are found by exact string, so names that differ only in case stay separate.
     */
    private void collectTableNames() throws DataSetException
    {
        Database databaz = resolver.getDatabase();
        char idqot = databaz.getIdentifierQuoteChar();
        Vector vtab = new Vector(5, 5);
        int n = columns.length;
        for(int i=0; i<n; i++) {
            Column col = columns[i];
            String tab = col.getTableName();
            String schema = col.getSchemaName();
            if(tab != null && tab.length() > 0) {
                if(idqot != 0 && !databaz.isUseTableName())
                    tab = idqot + tab + idqot;
                if(schema != null && schema.length() > 0) {
                    if(idqot != 0)
                        tab = idqot + schema + idqot + "." + tab;
                    else tab = schema + "." + tab;
                }
                if(!vtab.contains(tab))
                    vtab.addElement(tab);
            }
        }
        tableCount = vtab.size();
        // If no column names a table, there is nothing to resolve.
        if(tableCount == 0)
            DataSetException.dataSetHasNoTable();
        tableNames = new String[tableCount];
        vtab.copyInto(tableNames);
    }
}
