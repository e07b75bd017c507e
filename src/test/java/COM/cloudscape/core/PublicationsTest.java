package COM.cloudscape.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import org.junit.Test;

// A publication written as the program writes it, copied to a file, a target made from it and refreshed.
public class PublicationsTest {
  static String all(Connection c, String sql, String... params) throws SQLException {
    PreparedStatement ps = c.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
    ResultSet rs = ps.executeQuery();
    String r = "";
    while (rs.next())
      for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) r += rs.getObject(i) + (i == rs.getMetaData().getColumnCount() ? ";" : ",");
    ps.close();
    return r;
  }

  static String rep(Connection c, String key, String... params) throws Exception {
    Properties p = new Properties();
    p.load(new FileInputStream("src/main/resources/COM/dradevo/_119/repsql.properties"));
    return all(c, p.getProperty(key), params);
  }

  @Test
  public void copyTargetAndRefresh() throws Exception {
    File dir = Files.createTempDirectory("pub").toFile();
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection s = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "src") + ";createSource=true", "", "");
    Statement st = s.createStatement();
    st.execute("CREATE TABLE DEPT (ID INT PRIMARY KEY, NAME VARCHAR(20))");
    st.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, DEPT INT CONSTRAINT EFK REFERENCES DEPT, SAL INT CONSTRAINT POS CHECK (SAL > 0), NOTE VARCHAR(9))");
    st.execute("CREATE INDEX ESAL ON EMP (SAL)");
    st.execute("INSERT INTO DEPT VALUES (1, 'one'), (2, 'two')");
    st.execute("INSERT INTO EMP VALUES (10, 1, 50, 'x'), (11, 2, 150, 'y'), (12, 2, 250, 'z')");
    st.execute("CREATE VIEW RICH AS SELECT ID FROM EMP WHERE SAL > 200");
    s.prepareStatement("CREATE STATEMENT BYID\n   AS SELECT * FROM EMP WHERE ID = ?").execute();
    s.prepareStatement("CREATE METHOD ALIAS ABS\n   FOR java.lang.Math.abs").execute();
    assertEquals("true;", all(s, "values (class COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.source')"));
    s.prepareStatement("CREATE PUBLICATION PUB\n   (\n      MINSAL INT DEFAULT NULL,\n      X VARCHAR(5)\n   )\n   ADD TABLE DEPT"
      + "\n   ADD TABLE EMP(ID, DEPT, SAL)\n      WHERE (SAL > ?MINSAL)\n      ADD INDEX ESAL\n      ADD FOREIGN KEY EFK"
      + "\n   ADD VIEW RICH\n   ADD STATEMENT BYID\n   ADD METHOD ALIAS ABS").execute();
    String pub = all(s, "SELECT PUBLICATIONID FROM STANDIN.PUBLICATIONS").replace(";", "");
    String emp = all(s, "SELECT TABLEID FROM SYS.SYSTABLES WHERE TABLENAME = 'EMP'").replace(";", "");
    assertEquals(pub + ",PUB,", rep(s, "Publications").replaceAll(",[^,]*,APP;", ","));
    assertEquals("1;2;3;", rep(s, "PubColumnsByPublicationIdAndTableId", emp, pub));
    assertEquals(emp + ",SAL > ?MINSAL;", rep(s, "PubTablesByPublicationId", pub).replaceAll("[^;]*,null;", ""));
    assertEquals("true,ESAL;", rep(s, "PubIndexesByPublicationIdAndTableId", pub, emp));
    assertEquals("EFK;", rep(s, "PubForeignKeysByPublicationIdAndTableId", pub, emp));
    assertEquals("POS;", rep(s, "PubChecksByPublicationIdAndTableId", pub, emp));
    PreparedStatement ps = s.prepareStatement(new Properties() {{ load(new FileInputStream("src/main/resources/COM/dradevo/_119/repsql.properties")); }}
      .getProperty("PubParamsByPublicationId"));
    ps.setString(1, pub);
    ResultSet rs = ps.executeQuery();
    rs.next();
    assertEquals("MINSAL INTEGER NULL", rs.getString(2) + " " + ((COM.cloudscape.types.TypeDescriptor) rs.getObject(3)).getTypeName() + " " + rs.getString(4));
    rs.next();
    assertEquals(5, ((COM.cloudscape.types.TypeDescriptor) rs.getObject(3)).getMaximumWidth());

    String copy = new File(dir, "pub.cpy").getPath();
    s.prepareStatement("COPY PUBLICATION PUB(MINSAL = 100) TO FILE '" + copy + "'").execute();
    Connection t = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "tgt") + ";createTargetFrom=" + copy, "", "");
    assertEquals("11,2,150;12,2,250;", all(t, "SELECT * FROM EMP ORDER BY ID"));
    assertEquals("12;", all(t, "SELECT * FROM RICH"));
    assertEquals("1;", all(t, "SELECT COUNT(*) FROM SYS.SYSCONGLOMERATES WHERE CONGLOMERATENAME = 'ESAL'"));
    assertEquals("true;", all(t, "VALUES (CLASS COM.cloudscape.database.PropertyInfo).getDatabaseProperty('cloudscape.database.target')"));
    assertEquals("12,2,250;", all(t, "EXECUTE STATEMENT BYID", "12"));
    assertEquals("ABS;", all(t, "SELECT ALIAS FROM STANDIN.ALIASES"));
    try {
      t.createStatement().execute("INSERT INTO EMP VALUES (13, 3, 1)");
      throw new AssertionError("the foreign key was not copied");
    } catch (SQLException e) {
      assertEquals("23503", e.getSQLState());
    }

    st.execute("UPDATE EMP SET SAL = 500 WHERE ID = 10");
    st.execute("DELETE FROM EMP WHERE ID = 12");
    t.prepareStatement("REFRESH").execute();
    assertEquals("10,1,500;11,2,150;", all(t, "SELECT * FROM EMP ORDER BY ID"));

    s.prepareStatement("ALTER PUBLICATION PUB\n      DROP INDEX ESAL").execute();
    assertEquals("", rep(s, "PubIndexesByPublicationIdAndTableId", pub, emp));
    s.prepareStatement("ALTER PUBLICATION PUB\n      ADD INDEX ESAL").execute();
    assertEquals("true,ESAL;", rep(s, "PubIndexesByPublicationIdAndTableId", pub, emp));
    s.prepareStatement("ALTER PUBLICATION PUB\n      DROP PARAMETER X VARCHAR(5)\n   DROP TABLE EMP\n      DROP INDEX ESAL\n   DROP VIEW RICH").execute();
    assertEquals("DEPT;", all(s, "SELECT T.TABLENAME FROM STANDIN.PUBITEMS I, SYS.SYSTABLES T WHERE T.TABLEID = I.ITEMID"));
    assertEquals("MINSAL;", all(s, "SELECT PARAMETERNAME FROM STANDIN.PUBPARAMS"));
    s.prepareStatement("DROP PUBLICATION PUB").execute();
    assertEquals("", all(s, "SELECT * FROM STANDIN.PUBITEMS"));
  }
}
