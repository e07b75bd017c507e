// Stand-in for the engine's PropertyInfo: database properties, named cloudscape.* in the program,
// are Derby's derby.* properties (the driver's routines STANDIN.GET/SETDATABASEPROPERTY).
package COM.cloudscape.database;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Reads and writes database properties through Derby's SYSCS_UTIL routines on the default
 * connection, renaming a cloudscape. prefix to derby.
 */
public class PropertyInfo {
  static String derby(String name) {
    return name.startsWith("cloudscape.") ? "derby." + name.substring(11) : name;
  }

  public static String getDatabaseProperty(String name) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    CallableStatement cs = c.prepareCall("VALUES SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?)");
    cs.setString(1, derby(name));
    java.sql.ResultSet rs = cs.executeQuery();
    rs.next();
    String v = rs.getString(1);
    cs.close();
    return v;
  }

  public static void setDatabaseProperty(String name, String value) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:default:connection");
    CallableStatement cs = c.prepareCall("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?)");
    cs.setString(1, derby(name));
    cs.setString(2, value);
    cs.execute();
    cs.close();
  }
}
