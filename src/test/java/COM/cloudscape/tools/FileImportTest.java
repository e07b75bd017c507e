package COM.cloudscape.tools;

import static org.junit.Assert.assertEquals;

import COM.dradevo._121._1294;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import org.junit.BeforeClass;
import org.junit.Test;

// Control files written with _1294 as the import/export panel writes them.
public class FileImportTest {
  static File dir;
  static Connection con;

  @BeforeClass
  public static void createDatabase() throws Exception {
    dir = Files.createTempDirectory("imp").toFile();
    Class.forName("COM.cloudscape.core.JDBCDriver");
    con = DriverManager.getConnection("jdbc:cloudscape:" + new File(dir, "db") + ";create=true", "", "");
    Statement s = con.createStatement();
    for (String t : new String[] {"SRC", "DST", "FIX"})
      s.execute("CREATE TABLE " + t + " (N INT, S VARCHAR(20), D DATE)");
    s.execute("INSERT INTO SRC VALUES (1, 'say \"hi\"; bye', '2001-02-03'), (2, NULL, NULL), (3, '', '1999-12-31')");
  }

  static String control(String... keysAndValues) throws Exception {
    String name = new File(dir, "~temp.ctl").getPath();
    new FileOutputStream(name).close();
    _1294 ctl = new _1294(name);
    for (int i = 0; i < keysAndValues.length; i += 2) ctl.saveProperty(keysAndValues[i], keysAndValues[i + 1]);
    return name;
  }

  static String rows(String table) throws Exception {
    ResultSet rs = con.createStatement().executeQuery("SELECT * FROM " + table + " ORDER BY N");
    String r = "";
    while (rs.next()) r += rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "\n";
    return r;
  }

  static String read(String file) throws Exception {
    return new String(Files.readAllBytes(new File(file).toPath()));
  }

  @Test
  public void delimitedExportAndImport() throws Exception {
    String ctl = control("FieldStartDelimiter", "\"", "FieldEndDelimiter", "\"", "ColumnDefinition", "True", "Null", "NULL",
      "FieldSeparator", "Semicolon", "RecordSeparator", "CR-LF", "Format", "ASCII_DELIMITED");
    String data = new File(dir, "src.dat").getPath();
    FileExport.Export(con, "APP.SRC", data, ctl);
    assertEquals("\"N\";\"S\";\"D\"\r\n1;\"say \"\"hi\"\"; bye\";2001-02-03\r\n2;NULL;NULL\r\n3;\"\";1999-12-31\r\n", read(data));
    Properties add = new Properties();
    add.put("insertMode", "bulkInsert");
    FileImport.Import(con, "\"APP\".\"DST\"", data, ctl, add);
    FileImport.Import(con, "\"APP\".\"DST\"", data, ctl, add);
    assertEquals(6, rows("DST").split("\n").length);
    Properties replace = new Properties();
    replace.put("insertMode", "replace");
    FileImport.Import(con, "\"APP\".\"DST\"", data, ctl, replace);
    assertEquals(rows("SRC"), rows("DST"));
  }

  @Test
  public void fixedWidthExportAndImport() throws Exception {
    String ctl = control("ColumnDefinition", "False", "Null", "-", "RecordSeparator", "New Line", "ColumnWidths", "3,14,10",
      "Format", "ASCII_FIXED");
    con.createStatement().execute("INSERT INTO FIX VALUES (7, 'seven', '2007-07-07'), (8, NULL, NULL)");
    String data = new File(dir, "fix.dat").getPath();
    FileExport.Export(con, "FIX", data, ctl);
    assertEquals("7  seven         2007-07-07\n8  -             -         \n", read(data));
    Properties replace = new Properties();
    replace.put("insertMode", "replace");
    FileImport.Import(con, "FIX", data, ctl, replace);
    assertEquals("7|seven|2007-07-07\n8|null|null\n", rows("FIX"));
  }
}
