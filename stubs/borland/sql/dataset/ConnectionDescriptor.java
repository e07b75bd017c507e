// Stand-in for DataExpress's ConnectionDescriptor: the URL, user and driver of a JDBC connection.
package borland.sql.dataset;

public class ConnectionDescriptor {
  private String url, user, driver;

  public ConnectionDescriptor(String url, String user, String driver) {
    this.url = url;
    this.user = user;
    this.driver = driver;
  }

  public boolean matches(ConnectionDescriptor d) {
    return String.valueOf(url).equals(String.valueOf(d.url)) && String.valueOf(user).equals(String.valueOf(d.user))
        && String.valueOf(driver).equals(String.valueOf(d.driver));
  }
}
