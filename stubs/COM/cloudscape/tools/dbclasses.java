// Stand-in for the engine's jar file tool: jar files stored in the database under schema.name,
// through Derby's SQLJ jar procedures (the driver's routines STANDIN.ADDJAR, REPLACEJAR, REMOVEJAR).
package COM.cloudscape.tools;

import java.sql.CallableStatement;
import java.sql.DriverManager;
import java.sql.SQLException;

public class dbclasses {
  static void call(String sql, String a, String b) throws SQLException {
    CallableStatement cs = DriverManager.getConnection("jdbc:default:connection").prepareCall(sql);
    cs.setString(1, a);
    cs.setString(2, b);
    cs.execute();
    cs.close();
  }

  /** name is an SQL identifier (quoted if need be), schema a plain name. */
  static String jar(String schema, String name) {
    return "\"" + schema.replace("\"", "\"\"") + "\"." + name;
  }

  public static void addJar(String schema, String name, String path) throws SQLException {
    call("CALL SQLJ.INSTALL_JAR(?, ?, 0)", path, jar(schema, name));
  }

  public static void replaceJar(String schema, String name, String path) throws SQLException {
    call("CALL SQLJ.REPLACE_JAR(?, ?)", path, jar(schema, name));
  }

  public static void removeJar(String schema, String name) throws SQLException {
    call("CALL SQLJ.REMOVE_JAR(?, ?)", jar(schema, name), "0");
  }
}
