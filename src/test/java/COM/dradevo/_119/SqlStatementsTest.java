package COM.dradevo._119;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import COM.cloudscape.types.IndexDescriptor;
import COM.cloudscape.types.TypeDescriptor;
import COM.dradevo._33.ColumnReference;
import COM.dradevo._33.DefaultInfo;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

// The catalog queries of sql.properties, stored and run as DatabaseSession.getContainerInternal does.
public class SqlStatementsTest {
  static Connection con;
  static SqlStatements statements;
  static String t1, t2;

  @BeforeClass
  public static void createDatabase() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    String db = Files.createTempDirectory("cs").resolve("db").toString();
    con = DriverManager.getConnection("jdbc:cloudscape:" + db + ";create=true", "", "");
    Statement s = con.createStatement();
    s.execute("CREATE TABLE T1 (A INT PRIMARY KEY, B VARCHAR(10) DEFAULT 'x' NOT NULL, C BIT VARYING(8), D DECIMAL(7,2),"
      + " CONSTRAINT CK CHECK (A > 0 AND B <> 'z'))");
    s.execute("CREATE TABLE T2 (X INT CONSTRAINT FK REFERENCES T1, Y INT NOT NULL CONSTRAINT UK UNIQUE)");
    s.execute("CREATE UNIQUE INDEX I1 ON T1 (B, A)");
    s.execute("CREATE VIEW V1 AS SELECT A, B FROM T1");
    s.execute("CREATE TRIGGER TR1 AFTER DELETE ON T1 FOR EACH STATEMENT DELETE FROM T2");
    statements = new SqlStatements(con);
    t1 = id("T1");
    t2 = id("T2");
  }

  static String id(String table) {
    return (String) rows("TableByTableNameAndSchemaName", table, "APP").elementAt(0).get("DOMAINID");
  }

  static Vector<Hashtable> rows(String key, String... params) {
    try {
      PreparedStatement ps = statements.getStoredPreparedStatement(key);
      for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
      ResultSet rs = ps.executeQuery();
      Vector<Hashtable> v = new Vector<Hashtable>();
      while (rs.next()) {
        Hashtable<String, Object> row = new Hashtable<String, Object>();
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
          if (rs.getObject(i) != null) row.put(rs.getMetaData().getColumnName(i).toUpperCase(), rs.getObject(i));
        v.addElement(row);
      }
      return v;
    } catch (Exception e) {
      throw new RuntimeException(key, e);
    }
  }

  static Hashtable named(Vector<Hashtable> rows, String column, String name) {
    for (Hashtable row : rows)
      if (name.equals(row.get(column))) return row;
    throw new AssertionError(name + " missing");
  }

  @Test
  public void tablesViewsAndSystemTables() {
    Vector<Hashtable> all = rows("TablesAndViews");
    assertEquals("T", named(all, "TABLENAME", "T1").get("TABLETYPE"));
    Hashtable v1 = named(all, "TABLENAME", "V1");
    assertEquals("V", v1.get("TABLETYPE"));
    assertEquals("CREATE VIEW V1 AS SELECT A, B FROM T1", v1.get("VIEWDEFINITION"));
    assertEquals("S", named(all, "TABLENAME", "SYSTABLES").get("TABLETYPE"));
    assertEquals("S", named(all, "TABLENAME", "STATEMENTS").get("TABLETYPE"));
    assertEquals(v1.get("TABLEID"), rows("ViewByViewNameAndSchemaName", "V1", "APP").elementAt(0).get("DOMAINID"));
    assertTrue(rows("ColumnTypes").toString().contains("BIT VARYING"));
  }

  @Test
  public void columnsWithTypesAndDefaults() {
    Vector<Hashtable> cols = rows("ColumnsByTableId", t1);
    TypeDescriptor c = (TypeDescriptor) cols.elementAt(2).get("COLUMNDATATYPE");
    assertEquals("BIT VARYING", c.getTypeName());
    assertEquals(8, c.getMaximumWidth());
    TypeDescriptor d = (TypeDescriptor) cols.elementAt(3).get("COLUMNDATATYPE");
    assertEquals(7, d.getPrecision());
    assertEquals(2, d.getScale());
    assertEquals("'x'", ((DefaultInfo) cols.elementAt(1).get("COLUMNDEFAULT")).getDefaultText());
    assertEquals(Integer.valueOf(2), cols.elementAt(1).get("COLUMNNUMBER"));
  }

  @Test
  public void indexesKeysAndChecks() {
    Hashtable i1 = named(rows("IndexesByTableId", t1), "INDEXNAME", "I1");
    assertTrue(((IndexDescriptor) i1.get("DESCRIPTOR")).isUnique());
    assertArrayEquals(new int[] {2, 1}, ((IndexDescriptor) i1.get("DESCRIPTOR")).baseColumnPositions());
    assertEquals(1, rows("IndexesByTableId", t1).size());
    Hashtable pk = rows("KeysByTableId", t1).elementAt(0);
    assertEquals("P", pk.get("KEYTYPE"));
    assertArrayEquals(new int[] {2}, ((IndexDescriptor) named(rows("KeysByTableId", t2), "KEYNAME", "UK").get("DESCRIPTOR"))
      .baseColumnPositions());
    Hashtable fk = rows("ForeignKeysByTableId", t2).elementAt(0);
    assertEquals("FK", fk.get("CONSTRAINTNAME"));
    assertEquals(pk.get("KEYNAME"), fk.get("KEYNAME"));
    Hashtable ck = rows("ChecksByTableId", t1).elementAt(0);
    assertArrayEquals(new int[] {1, 2}, ((ColumnReference) ck.get("REFERENCEDCOLUMNS")).getReferencedColumnPositions());
    assertEquals("(A > 0 AND B <> 'z')", ck.get("CHECKDEFINITION"));
    assertEquals("4096", ((Properties) rows("TablePropertiesBySchemaNameAndTableName", "APP", "T1").elementAt(0).get("1"))
      .getProperty("cloudscape.storage.pageSize"));
  }

  @Test
  public void schemasTriggersAndJarFiles() throws Exception {
    named(rows("Schemas"), "SCHEMANAME", "APP");
    Hashtable tr = rows("Triggers").elementAt(0);
    assertEquals("TR1", tr.get("TRIGGERNAME"));
    assertEquals(t1, tr.get("TABLEID"));
    assertEquals("S", tr.get("TYPE"));
    con.createStatement().execute("CALL SQLJ.INSTALL_JAR('" + getClass().getResource("/junit/framework/Test.class").getPath()
      .replaceAll("!.*", "").replace("file:", "") + "', 'APP.J', 0)");
    assertEquals("J", rows("JarFiles").elementAt(0).get("FILENAME"));
  }

  @Test
  public void storedStatementsKeepTheirText() {
    rows("Schemas");
    assertEquals(statements.getStatementText("Schemas"), rows("StatementTextByName", "SCHEMAS").elementAt(0).get("TEXT"));
    assertTrue(rows("StoredStatementsNonSystem").isEmpty());
    named(rows("StoredStatementsAll"), "STMTNAME", "SCHEMAS");
  }
}
