// Stand-in for DataExpress's ResolverStatement: one SQL statement of the resolver (or of a row refetch) over
// the columns added with their flags: 1 old value is null, 2 in the WHERE clause, 8 inserted, 0x10 updated.
// The values are bound through the program's ParameterBinder, in the order the "?" markers appear.
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.ReadWriteRow;
import borland.jbcl.util.Variant;
import java.sql.SQLException;

abstract class ResolverStatement {
  Database database;
  Coercer coercer;
  final ParameterBinder binder = new ParameterBinder();
  /** Loads what a SELECT statement fetches. */
  final QueryProvider provider = new QueryProvider();
  Column[] cols = new Column[0];
  int[] flags = new int[0];
  int count;
  String sql, where;
  /** The values of the inserted or updated columns (0) and of the WHERE columns (1; 0 when unset). */
  private Variant[][] values = new Variant[2][];

  /** The timeout is not applied: statements run without one. */
  ResolverStatement(Database database, int timeout, Coercer coercer) {
    this.database = database;
    this.coercer = coercer;
    provider.setQuery(new QueryDescriptor(database, null, false));
  }

  void reset() {
    count = 0;
    values = new Variant[2][];
  }
  void setDataSet(DataSet dataSet, int tableCount, int[] tableColumnCounts, int table) {
    cols = new Column[dataSet.getColumnCount()];
    flags = new int[cols.length];
  }
  void addColumn(Column c, int flag) {
    cols[count] = c;
    flags[count++] = flag;
  }

  String quoteColumn(Column c) {
    char q = database.getIdentifierQuoteChar();
    return q == 0 ? c.getServerColumnName() : q + c.getServerColumnName() + q;
  }
  /** Builds the WHERE clause of the flag-2 columns (IS NULL for flag 1), empty when there are none. */
  void buildWhere() {
    where = "";
    for (int i = 0; i < count; i++)
      if ((flags[i] & 2) != 0)
        where += (where.length() == 0 ? " WHERE " : " AND ") + quoteColumn(cols[i]) + ((flags[i] & 1) != 0 ? " IS NULL" : " = ?");
  }
  String getWhere() { return where; }
  void setQueryString(String sql) { this.sql = sql; }
  String getQueryString() { return sql; }

  void setValues(int slot, Variant[] v) throws DataSetException, SQLException {
    values[slot] = coercer.init(v);
    binder.bind(database, sql, null, new ReadWriteRow[] { row(0x18, values[0]), row(2, values[values[1] != null ? 1 : 0]) });
  }

  /** The columns of the given flags with their values, in column order (WHERE columns without IS NULL). */
  private ReadWriteRow row(int mask, Variant[] v) {
    int n = 0;
    Column[] c = new Column[count];
    Variant[] x = new Variant[count];
    for (int i = 0; i < count; i++)
      if ((flags[i] & mask) != 0 && (mask != 2 || (flags[i] & 1) == 0)) {
        c[n] = cols[i];
        x[n++] = v[cols[i].index];
      }
    Column[] cc = new Column[n];
    Variant[] xx = new Variant[n];
    System.arraycopy(c, 0, cc, 0, n);
    System.arraycopy(x, 0, xx, 0, n);
    return new ReadWriteRow(cc, xx);
  }

  int execute() throws DataSetException, SQLException { return binder.executeUpdate(); }
  void close() throws DataSetException, SQLException { binder.closeStatement(); }
}
