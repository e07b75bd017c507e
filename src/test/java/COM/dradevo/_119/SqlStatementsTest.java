package COM.dradevo._119;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.Test;

// I1: the catalog queries of sql.properties, stored as DatabaseSession.getContainerInternal stores them.
public class SqlStatementsTest {
  // The stored copy keeps the text of sql.properties, so verifyStoredStatement does not drop and make it again on each use.
  @Test
  public void storedStatementsKeepTheirText() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    String db = Files.createTempDirectory("cs").resolve("db").toString();
    Connection con = DriverManager.getConnection("jdbc:cloudscape:" + db + ";create=true", "", "");
    SqlStatements statements = new SqlStatements(con);
    statements.getStoredPreparedStatement("Schemas");
    PreparedStatement text = statements.getStoredPreparedStatement("StatementTextByName");
    text.setString(1, "SCHEMAS");
    ResultSet rs = text.executeQuery();
    rs.next();
    assertEquals(statements.getStatementText("Schemas"), rs.getString(1));
  }
}
