// Stand-in for DataExpress's DeleteStatement: DELETE FROM table WHERE (flag-2 columns).
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;
import java.sql.SQLException;

class DeleteStatement extends ResolverStatement {
  DeleteStatement(Database database, int timeout, Coercer coercer) { super(database, timeout, coercer); }

  void setParameters(String table, Variant[] values) throws DataSetException, SQLException {
    buildWhere();
    setQueryString("DELETE FROM " + table + where);
    setValues(0, values);
  }
}
