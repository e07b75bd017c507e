package COM.cloudscape.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.apache.derby.drda.NetworkServerControl;
import org.junit.Test;

public class JDBCDriverTest {
  static final File DIR = tempDir();

  static File tempDir() {
    try {
      return Files.createTempDirectory("cs").toFile();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  static Connection open(String url) throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    return DriverManager.getConnection(url, "", "");
  }

  @Test
  public void createsOpensAndShutsDownDatabases() throws Exception {
    String db = new File(DIR, "one").getPath();
    try {
      open("jdbc:cloudscape:" + db);
      fail("opened a database that does not exist");
    } catch (SQLException e) {
      assertEquals("XJ004", e.getSQLState());
    }
    open("jdbc:cloudscape:" + db + ";create=true").close();
    assertTrue(new File(db, "service.properties").exists());
    try {
      open("jdbc:cloudscape:" + db + ";shutdown=true");
      fail();
    } catch (SQLException e) {
      assertEquals("08006", e.getSQLState());
    }
    try {
      open("jdbc:cloudscape:;shutdown=true");
      fail();
    } catch (SQLException e) {
      assertEquals("XJ015", e.getSQLState());
    }
    Connection c = open("jdbc:cloudscape:" + db);
    ResultSet rs = c.createStatement().executeQuery("VALUES CURRENT SCHEMA");
    rs.next();
    assertEquals("APP", rs.getString(1));
    c.close();
  }

  @Test
  public void urlFormsGoToTheirDrivers() throws Exception {
    Class.forName("weblogic.jdbc.t3.Driver");
    Class.forName("COM.cloudscape.core.RmiJdbcDriver");
    assertEquals(JDBCDriver.class, DriverManager.getDriver("jdbc:cloudscape:x;create=true").getClass());
    assertEquals(WebLogicDriver.class, DriverManager.getDriver("jdbc:cloudscape:weblogic://h:1/x").getClass());
    assertEquals(WebLogicDriver.class, DriverManager.getDriver("jdbc:cloudscape:weblogic-ssl://h:1/x").getClass());
    assertEquals(RmiJdbcDriver.class, DriverManager.getDriver("jdbc:cloudscape:rmi://h:1/x").getClass());
    assertEquals("jdbc:derby://h:7002/x;ssl=basic", new WebLogicDriver().derbyURL("jdbc:cloudscape:weblogic-ssl://h:7002/x"));
    assertEquals("jdbc:derby://h:1/x;create=true", ((WebLogicDriver) new weblogic.jdbc.t3.Driver()).derbyURL(
      "jdbc:weblogic:t3?weblogic.t3.serverURL=t3://h:1&weblogic.t3.driverClassName=COM.cloudscape.core.JDBCDriver"
        + "&weblogic.t3.driverURL=jdbc:cloudscape:x;create=true"));
    assertFalse(new JDBCDriver().acceptsURL("jdbc:cloudscape:rmi://h:1/x"));
    assertFalse(new JDBCDriver().acceptsURL("jdbc:derby:x"));
  }

  /** A Derby network server on a free port of localhost, serving the databases under home, once it answers. */
  public static NetworkServerControl serve(File home) throws Exception {
    ServerSocket free = new ServerSocket(0);
    int port = free.getLocalPort();
    free.close();
    System.setProperty("derby.system.home", home.getPath());
    NetworkServerControl server = new NetworkServerControl(InetAddress.getByName("localhost"), port);
    server.start(null);
    for (int i = 0; ; i++)
      try {
        server.ping();
        return server;
      } catch (Exception e) {
        if (i > 100) throw e;
        Thread.sleep(100);
      }
  }

  public static int port(NetworkServerControl server) throws Exception {
    return Integer.parseInt(server.getCurrentProperties().getProperty("derby.drda.portNumber"));
  }

  @Test
  public void serverDriversUseTheNetworkServer() throws Exception {
    File home = tempDir();
    NetworkServerControl server = serve(home);
    int port = port(server);
    try {
      Class.forName("COM.cloudscape.core.RmiJdbcDriver");
      String db = new File(home, "served").getPath();
      Connection c = open("jdbc:cloudscape:weblogic://localhost:" + port + "/" + db + ";create=true");
      c.createStatement().execute("CREATE TABLE T (A INT)");
      c.close();
      c = open("jdbc:cloudscape:rmi://localhost:" + port + "/" + db);
      assertEquals(0, c.createStatement().executeUpdate("DELETE FROM T"));
      c.close();
      assertArrayEquals(new String[] {"served"}, DriverManager.getDriver("jdbc:cloudscape:weblogic://localhost:" + port + "/")
        .getPropertyInfo("jdbc:cloudscape:weblogic://localhost:" + port + "/", null)[0].choices);
    } finally {
      server.shutdown();
      System.clearProperty("derby.system.home");
    }
  }

  @Test
  public void listsTheDatabasesUnderTheHome() throws Exception {
    File home = tempDir();
    open("jdbc:cloudscape:" + new File(home, "b").getPath() + ";create=true").close();
    open("jdbc:cloudscape:" + new File(home, "a").getPath() + ";create=true").close();
    new File(home, "notadatabase").mkdir();
    System.setProperty("derby.system.home", home.getPath());
    try {
      assertArrayEquals(new String[] {"a", "b"},
        DriverManager.getDriver("jdbc:cloudscape:").getPropertyInfo("jdbc:cloudscape:", null)[0].choices);
    } finally {
      System.clearProperty("derby.system.home");
    }
  }
}
