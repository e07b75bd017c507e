// Stand-in for DataExpress's UpdateStatement: UPDATE table SET (flag-0x10 columns) WHERE (flag-2 columns), with
// the new values set and the old ones in the WHERE clause.
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;
import java.sql.SQLException;

class UpdateStatement extends ResolverStatement {
  UpdateStatement(Database database, int timeout, Coercer coercer) { super(database, timeout, coercer); }

  void setParameters(String table, Variant[] values, Variant[] oldValues) throws DataSetException, SQLException {
    String set = "";
    for (int i = 0; i < count; i++)
      if ((flags[i] & 0x10) != 0) set += (set.length() == 0 ? "" : ", ") + quoteColumn(cols[i]) + " = ?";
    buildWhere();
    setQueryString("UPDATE " + table + " SET " + set + where);
    setValues(0, values);
    setValues(1, oldValues);
  }
}
