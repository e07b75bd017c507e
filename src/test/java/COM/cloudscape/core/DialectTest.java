package COM.cloudscape.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import COM.cloudscape.types.TypeDescriptor;
import COM.dradevo._8.RuntimeStatistics;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import javax.tools.ToolProvider;
import org.junit.BeforeClass;
import org.junit.Test;

// The engine's statement forms as the program writes them.
public class DialectTest {
  static File dir;
  static Connection c;

  @BeforeClass
  public static void open() throws Exception {
    dir = Files.createTempDirectory("dialect").toFile();
    Class.forName("COM.cloudscape.core.JDBCDriver");
    c = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "db") + ";create=true", "", "");
  }

  static Object value(String sql, String... params) throws SQLException {
    PreparedStatement ps = c.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
    Object r = ps.execute() ? (ps.getResultSet().next() ? ps.getResultSet().getObject(1) : null) : ps.getUpdateCount();
    ps.close();
    return r;
  }

  static void fails(String sql, String state) {
    try {
      value(sql);
      fail(sql);
    } catch (SQLException e) {
      assertEquals(state, e.getSQLState());
    }
  }

  @Test
  public void translatedOutsideQuotes() throws Exception {
    value("CREATE TABLE \"BIT\" (A BIT(2), B BIT VARYING (3), C VARCHAR(20) DEFAULT 'BIT VARYING(4)', D serialize(java.util.Date))");
    ResultSet rs = c.createStatement().executeQuery("SELECT COLUMNDATATYPE, COLUMNDEFAULT FROM SYS.SYSCOLUMNS, SYS.SYSTABLES"
      + " WHERE REFERENCEID = TABLEID AND TABLENAME = 'BIT' ORDER BY COLUMNNUMBER");
    String types = "";
    while (rs.next()) types += ((TypeDescriptor) rs.getObject(1)).getTypeName() + " " + rs.getObject(2) + ",";
    assertEquals("BIT null,BIT VARYING null,VARCHAR 'BIT VARYING(4)',java.util.Date null,", types);
    value("CALL (CLASS COM.cloudscape.database.PropertyInfo).setDatabaseProperty('cloudscape.database.source', 'true')");
    assertEquals("true", value("VALUES SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY('derby.database.source')"));
  }

  @Test
  public void storedStatements() throws Exception {
    value("CREATE TABLE S (A INT)");
    value("INSERT INTO S VALUES (1), (2)");
    fails("CREATE STATEMENT BAD\n   AS SELECT * FROM NOWHERE", "42X05");
    value("CREATE STATEMENT \"Two\"\n   AS SELECT COUNT(*) FROM S WHERE A < ?");
    assertEquals(1, value("EXECUTE STATEMENT APP.\"Two\"", "2"));
    assertEquals(1, value("ALTER STATEMENT \"Two\"\n   RECOMPILE"));
    value("DROP STATEMENT \"Two\"");
    fails("EXECUTE STATEMENT \"Two\"", "42X94");
    fails("DROP STATEMENT \"Two\"", "42X94");
  }

  // The program's installer of its SYSVISUAL statements (sql.properties and repsql.properties) runs
  // CREATE STATEMENT through a plain Statement, and ignores the "already exists" of a second run.
  @Test
  public void sysVisualStatementsInstalledTwiceThroughStatement() throws Exception {
    Connection d = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "sysvisual") + ";create=true", "", "");
    COM.dradevo._205._2941.addSysVisualStatements(d);
    COM.dradevo._205._2941.addSysVisualStatements(d);
    COM.dradevo._205._2941.addSysVisualSyncStatements(d);
    java.sql.Statement st = d.createStatement();
    ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM STANDIN.STATEMENTS WHERE SCHEMANAME = 'SYSVISUAL'");
    rs.next();
    assertEquals(COM.dradevo._205._2941.getSysVisualSQLProperties().size()
      + COM.dradevo._205._2941.getSysVisualSyncSQLProperties().size(), rs.getInt(1));
    assertTrue(st.execute("EXECUTE STATEMENT SYSVISUAL.SCHEMAS"));
    assertTrue(st.getResultSet().next());
    d.close();
  }

  @Test
  public void methodAndWorkAliases() throws Exception {
    value("CREATE METHOD ALIAS ABS\n   FOR java.lang.Math.abs");
    value("CREATE WORK ALIAS W\n   FOR a.B.m,\n   c.D.n");
    assertEquals("c.D", value("SELECT TARGETCLASSNAME FROM STANDIN.ALIASES WHERE ALIAS = 'W'"));
    fails("DROP METHOD ALIAS W", "42X94");
    value("DROP WORK ALIAS W");
    value("DROP METHOD ALIAS ABS");
    assertEquals(0, value("SELECT COUNT(*) FROM STANDIN.ALIASES"));
  }

  @Test
  public void jarFilesOnTheClassPath() throws Exception {
    Files.write(new File(dir, "Stored.java").toPath(), "public class Stored {}".getBytes());
    ToolProvider.getSystemJavaCompiler().run(null, null, null, new File(dir, "Stored.java").getPath());
    File jar = new File(dir, "t.jar");
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    out.putNextEntry(new ZipEntry("Stored.class"));
    out.write(Files.readAllBytes(new File(dir, "Stored.class").toPath()));
    out.close();
    value("call (CLASS COM.cloudscape.tools.dbclasses).addJar(?, ?, ?)", "APP", "\"T\"", jar.getPath());
    value("CALL (CLASS COM.cloudscape.database.PropertyInfo).setDatabaseProperty('cloudscape.database.classpath', ?)", "APP.\"T\"");
    assertEquals("APP.\"T\"",
      value("VALUES (CLASS COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.classpath')"));
    assertTrue(value("VALUES (CLASS java.lang.Class).forName('Stored').getClassLoader()").getClass().getName()
      .startsWith("COM.cloudscape."));
    assertEquals(ClassLoader.getSystemClassLoader(), value("VALUES (CLASS java.lang.Class).forName('COM.cloudscape.core.Dialect').getClassLoader()"));
    value("call (CLASS COM.cloudscape.tools.dbclasses).replaceJar(?, ?, ?)", "APP", "\"T\"", jar.getPath());
    value("CALL (CLASS COM.cloudscape.database.PropertyInfo).setDatabaseProperty('cloudscape.database.classpath', ?)", "");
    value("call (CLASS COM.cloudscape.tools.dbclasses).removeJar(?, ?)", "APP", "\"T\"");
    assertEquals(0, value("SELECT COUNT(*) FROM SYS.SYSFILES"));
  }

  @Test
  public void storagePropertiesAreKept() throws Exception {
    value("CREATE TABLE P (A INT)\n   PROPERTIES \n      cloudscape.storage.pageSize=8192, \n      cloudscape.storage.minimumRecordSize=40");
    value("CREATE UNIQUE BTREE INDEX PI ON P (\n      A) \n   PROPERTIES \n      cloudscape.storage.pageSize=16384");
    Properties t = (Properties) value("VALUES STANDIN.STORAGEPROPERTIES('APP', 'P')");
    assertEquals("8192", t.getProperty("cloudscape.storage.pageSize"));
    assertEquals("40", t.getProperty("cloudscape.storage.minimumRecordSize"));
    assertEquals("16384", ((Properties) value("VALUES STANDIN.STORAGEPROPERTIES('APP', 'PI')")).getProperty("cloudscape.storage.pageSize"));
    assertNull(value("VALUES SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY('derby.storage.pageSize')"));
  }

  @Test
  public void runtimeStatisticsOfTheLastStatement() throws Exception {
    value("set runtimestatistics on");
    value("SELECT T.TABLENAME FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S WHERE T.SCHEMAID = S.SCHEMAID ORDER BY 1");
    RuntimeStatistics s = (RuntimeStatistics) value("values runtimestatistics()");
    value("set runtimestatistics off");
    RuntimeStatistics top = (RuntimeStatistics) s.getInspectableChildren().elementAt(0);
    assertTrue(s.getInspectableString(), s.getInspectableString().contains("SELECT T.TABLENAME FROM"));
    assertTrue(top.getInspectableString(), top.getInspectableString().split("\n")[0].contains("ResultSet"));
    assertTrue(top.getInspectableChildren().size() > 0);
  }
}
