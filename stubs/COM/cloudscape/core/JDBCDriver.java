// Stand-in for the engine's embedded JDBC driver: jdbc:cloudscape:NAME[;attributes] opens the
// Derby database NAME with the same attributes (create=true, shutdown=true ...), through Dialect;
// createSource=true and createTargetFrom=FILE make replication sources and targets (Publications).
// Relative names live under derby.system.home, else the working directory.
package COM.cloudscape.core;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDBCDriver implements Driver {
  static {
    register(new JDBCDriver());
  }

  protected static void register(Driver d) {
    try {
      DriverManager.registerDriver(d);
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** Derby's URL for url, or null when this driver does not take it. */
  String derbyURL(String url) {
    return url.startsWith("jdbc:cloudscape:") && !url.matches("jdbc:cloudscape:(weblogic(-ssl)?|rmi):.*")
      ? "jdbc:derby:" + url.substring(16) : null;
  }

  /** The names of the databases url's engine holds, one a line. */
  String databases(String url) throws SQLException {
    return databases();
  }

  /** STANDIN.DATABASES (inside a network server too): the databases under the home folder, one a line. */
  public static String databases() {
    Vector names = new Vector();
    File home = new File(System.getProperty("derby.system.home", System.getProperty("user.dir")));
    String[] files = home.list();
    for (int i = 0; files != null && i < files.length; i++)
      if (new File(new File(home, files[i]), "service.properties").exists()) names.addElement(files[i]);
    java.util.Collections.sort(names);
    return String.join("\n", names);
  }

  Connection open(String derbyURL, Properties info) throws SQLException {
    return new org.apache.derby.jdbc.EmbeddedDriver().connect(derbyURL, info);
  }

  public Connection connect(String url, Properties info) throws SQLException {
    String d = derbyURL(url);
    if (d == null) return null;
    Matcher m = Pattern.compile(";createSource=true|;createTargetFrom=([^;]*)").matcher(d);
    if (!m.find()) return Dialect.wrap(open(d, info));
    Connection c = Dialect.wrap(open(d.substring(0, m.start()) + ";create=true" + d.substring(m.end()), info));
    try {
      if (m.group(1) != null) Publications.target(c, m.group(1));
      else c.prepareStatement("CALL STANDIN.SETDATABASEPROPERTY('cloudscape.database.source', 'true')").execute();
    } catch (Exception e) {
      c.close();
      throw e instanceof SQLException ? (SQLException) e : new SQLException(e.toString(), "XJ041", e);
    }
    return c;
  }

  public boolean acceptsURL(String url) {
    return derbyURL(url) != null;
  }

  /** One property, databaseName, whose choices are the databases url's engine holds. */
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    String names = databases(url);
    DriverPropertyInfo p = new DriverPropertyInfo("databaseName", null);
    p.choices = names.length() == 0 ? new String[0] : names.split("\n");
    return new DriverPropertyInfo[] {p};
  }

  public int getMajorVersion() {
    return 10;
  }

  public int getMinorVersion() {
    return 16;
  }

  public boolean jdbcCompliant() {
    return true;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
