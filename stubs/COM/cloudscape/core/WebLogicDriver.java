// Stand-in for the engine's driver through an application server:
// jdbc:cloudscape:weblogic[-ssl]://HOST:PORT/NAME[;attributes] opens NAME on the Derby network
// server at HOST:PORT through Derby's network client. Base of the other server drivers.
package COM.cloudscape.core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebLogicDriver extends JDBCDriver {
  static {
    register(new WebLogicDriver());
  }

  /** Group 1 is HOST:PORT, group 2 NAME and its attributes. */
  final Pattern form;

  public WebLogicDriver() {
    this("jdbc:cloudscape:weblogic(?:-ssl)?://([^/]*)/(.*)");
  }

  protected WebLogicDriver(String form) {
    this.form = Pattern.compile(form);
  }

  Matcher match(String url) {
    Matcher m = form.matcher(url);
    return m.matches() ? m : null;
  }

  String derbyURL(String url) {
    Matcher m = match(url);
    return m == null ? null
      : "jdbc:derby://" + m.group(1) + "/" + m.group(2) + (url.startsWith("jdbc:cloudscape:weblogic-ssl:") ? ";ssl=basic" : "");
  }

  /** An empty user name or password means none, as for the embedded driver. */
  Connection open(String derbyURL, Properties info) throws SQLException {
    Properties p = new Properties();
    p.putAll(info);
    p.values().removeAll(java.util.Collections.singleton(""));
    return DriverManager.getConnection(derbyURL, p);
  }

  /** The server's databases, as its STANDIN.DATABASES gives them in a database in its memory. */
  String databases(String url) throws SQLException {
    Connection c = Dialect.wrap(open("jdbc:derby://" + match(url).group(1) + "/memory:STANDIN;create=true", new Properties()));
    try {
      return Dialect.first(c, "VALUES STANDIN.DATABASES()", new String[0], "Database list");
    } finally {
      c.close();
    }
  }
}
