/*
 * Re-reads one row from the data set's table by its row id columns. setParameters builds a SELECT
 * of all the row's columns, with a where clause made of the row id columns, and binds their
 * values. executeQuery must follow: it runs the query, loads the result into a temporary
 * StorageDataSet and copies the single matching row into the caller's row. Zero or several matches
 * raise a DataSetException.
 */
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ReadRow;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.dataset.StorageDataSet;
import borland.jbcl.util.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

class RowIdSelect extends ResolverStatement
{
    public RowIdSelect(Database database, int timeout, Coercer coercer)
    {
        super(database, timeout, coercer);
    }

    /**
     * The value array comes from dset but is indexed by row's columns, so row's column order must
     * match dset's.
     */
    final void setParameters(DataSet dset, ReadRow row) throws
        DataSetException, SQLException {
        reset();
        setDataSet(dset, 1, null, 0);

        // the row id columns form the where clause
        int n = row.getColumnCount();
        Variant vars[] = dset.allocateValues();
        for(int i=0; i<n; i++) {
            int flg = 0;
            Column col = row.getColumn(i);
            if(col.isRowId()) {
                // Flag 2 puts the column into the where clause, and flag 1 marks its value as
                // null.
                flg |= 2;
                row.getVariant(i, vars[i]);
                if(vars[i].isNull())
                    flg |= 1;
                addColumn(col, flg);
            }
        }
        buildWhere();

        // Every column of row is selected, not only the row ids; the schema and table names are
        // used as given, without identifier quotes.
        String select = "SELECT ";
        String valComma = "";
        String table = dset.getTableName();
        for(int i=0; i<n; i++) {
            Column col = row.getColumn(i);
            select += valComma + quoteColumn(col);
            valComma = ",";
        }
        select += " FROM ";
        if(dset.getSchemaName() != null)
            select += dset.getSchemaName() + ".";
        select += table + getWhere();
        setQueryString(select);
        setValues(0, vars);
    }

    /**
     * Selects the row identified by the row ids and copies it into row.
     * Exactly one row must be found.
     */
    final void executeQuery(ReadWriteRow row) throws DataSetException, SQLException
    {
        StorageDataSet sds = null;
        // The result set and this statement are both closed in the finally block, even if the
        // conversion fails.
        ResultSet rs = binder.executeQuery();
        try {
            sds = provider.resultSetToDataSet(rs);
        }
        finally {
            rs.close();
            close();
        }
        sds.open();
        try {
            // Several rows mean the row ids do not single out one row (insufficientRowId); none
            // raises nonExistentRowId.
            if(sds.getRowCount() != 1) {
                if(sds.getRowCount() > 0)
                    DataSetException.insufficientRowId();
                else DataSetException.nonExistentRowId();
            }
            sds.copyTo(row);
        }
        finally {
            sds.close();
        }
    }
}
