// Stand-in for DataExpress's InsertStatement: INSERT INTO table (cols) VALUES (?, ..) over the flag-8 columns.
package borland.sql.dataset;

import borland.jbcl.dataset.Coercer;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.util.Variant;
import java.sql.SQLException;

class InsertStatement extends ResolverStatement {
  InsertStatement(Database database, int timeout, Coercer coercer) { super(database, timeout, coercer); }

  void setParameters(String table, Variant[] values) throws DataSetException, SQLException {
    String names = "", marks = "";
    for (int i = 0; i < count; i++) {
      names += (i == 0 ? "" : ", ") + quoteColumn(cols[i]);
      marks += i == 0 ? "?" : ", ?";
    }
    setQueryString("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")");
    setValues(0, values);
  }
}
