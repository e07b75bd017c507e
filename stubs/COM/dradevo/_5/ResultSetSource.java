// Stand-in for the engine's ResultSetSource: gives the rows a user aggregate accumulates.
package COM.dradevo._5;

import COM.dradevo._170.Context;
import java.sql.ResultSet;

public interface ResultSetSource {
  ResultSet getResultSet(Context context);
}
