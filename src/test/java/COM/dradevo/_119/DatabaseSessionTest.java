package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JDialog;
import org.apache.derby.drda.NetworkServerControl;
import org.junit.Test;

// The database jobs of the File and View menus and the import/export panel, through the program's classes.
public class DatabaseSessionTest {
  static String names(Vector objects) {
    String s = "";
    for (Object o : objects) s += ((DbObject) o).getName() + " ";
    return s;
  }

  @Test(timeout = 120000)
  public void newListOpenBrowseCloseAndExit() throws Exception {
    File home = Files.createTempDirectory("home").toFile();
    String path = new File(home, "jobs").getPath();
    MainPanel main = new MainPanel();
    NewDatabaseDialog dialog = new NewDatabaseDialog(null, "New Database", false, new ConnectionSpec(true));
    dialog.newDatabasePanel.setReceiverPanel(main);
    dialog.newDatabasePanel.urlPanel.nameField.setText(path);
    dialog.newDatabasePanel.newDatabase();
    Database db = (Database) main.databases.elementAt(0);
    Statement sql = db.getDomainConnection().getConnection().createStatement();
    sql.execute("CREATE TABLE T (A INT PRIMARY KEY, B VARCHAR(9) DEFAULT 'b', CONSTRAINT C CHECK (A > 0))");
    sql.execute("CREATE TABLE U (A INT CONSTRAINT F REFERENCES T, D INT CONSTRAINT K UNIQUE NOT NULL)");
    sql.execute("CREATE INDEX I ON T (B)");
    sql.execute("CREATE VIEW V AS SELECT A FROM T");
    sql.execute("CREATE TRIGGER TR AFTER DELETE ON T FOR EACH STATEMENT DELETE FROM U");
    main.closeDatabase();
    assertTrue(db.getDomainConnection().isClosed());

    System.setProperty("derby.system.home", home.getPath());
    DriverDatabaseListPanel list = new DriverDatabaseListPanel();
    System.clearProperty("derby.system.home");
    assertEquals("jobs", list.databaseList.get(0));
    main.openDatabase(path);
    db = (Database) main.databases.elementAt(0);
    assertEquals("T U ", names(db.getTables()));
    assertEquals("V ", names(db.getViews()));
    Table t = (Table) db.getTables().elementAt(0), u = (Table) db.getTables().elementAt(1);
    assertEquals("A B ", names(t.getColumns()));
    assertEquals("b", ((Column) t.getColumns().elementAt(1)).getDefaultValue().replace("'", ""));
    assertEquals("I ", names(t.getIndexes()));
    assertEquals("C ", names(t.getChecks()));
    assertEquals("K F ", names(u.getKeys()));
    assertEquals("TR ", names(db.getTriggers()));
    assertTrue(db.getSchemas().toString().contains("APP"));
    main.setShowSystemTables(true);
    assertTrue(names(((Database) main.databases.elementAt(0)).getTables()).contains("SYSTABLES"));

    main.shutdownOnExit();
    assertTrue(((Database) main.databases.elementAt(0)).getDomainConnection().isClosed());
  }

  @Test(timeout = 120000)
  public void importAndExportThroughThePanel() throws Exception {
    File dir = Files.createTempDirectory("imp").toFile();
    MainPanel main = new MainPanel();
    main.openDatabase(new File(dir, "db").getPath() + ";create=true");
    Database db = (Database) main.databases.elementAt(0);
    Statement sql = db.getDomainConnection().getConnection().createStatement();
    sql.execute("CREATE TABLE T (A INT, B VARCHAR(9))");
    sql.execute("INSERT INTO T VALUES (1, 'one'), (2, NULL)");
    Table t = (Table) db.getTables().elementAt(0);
    for (boolean in : new boolean[] {false, true}) {
      _1428 panel = new _1428(in, t, db.getDomainConnection().getPhysicalConnection());
      JDialog host = new JDialog();
      host.getContentPane().add(panel);
      panel.directory = dir.getPath() + File.separator;
      panel.fieldSeparatorComboBox.setSelectedItem("Tab");
      panel.nullField.setText("-");
      panel.replaceCheckBox.setSelected(false);
      assertTrue(panel.ok());
      if (!in) assertEquals("1\t\"one\"\n2\t-\n", new String(Files.readAllBytes(new File(dir, "T.dat").toPath())).replace("\r", ""));
    }
    ResultSet rs = sql.executeQuery("SELECT COUNT(*), COUNT(B) FROM T");
    rs.next();
    assertEquals("4 2", rs.getInt(1) + " " + rs.getInt(2));
  }

  @Test(timeout = 120000)
  public void serverDriverListsAndOpens() throws Exception {
    File home = Files.createTempDirectory("server").toFile();
    NetworkServerControl server = COM.cloudscape.core.JDBCDriverTest.serve(home);
    int port = COM.cloudscape.core.JDBCDriverTest.port(server);
    try {
      Database db = new Database();
      db.connectionURL = "jdbc:cloudscape:weblogic://localhost:" + port + "/" + new File(home, "served") + ";create=true";
      db.connSource = new ConnectionSpec(null, "COM.cloudscape.core.WebLogicDriver", "localhost", "" + port);
      db.connect();
      db.getDomainConnection().getConnection().createStatement().execute("CREATE TABLE S (A INT)");
      assertEquals("S ", names(db.getTables()));
      db.close();
      assertEquals("served", DatabaseSession.getDatabaseList("COM.cloudscape.core.WebLogicDriver", "localhost", "" + port)
        .getRow(0).getObject("Databases"));
    } finally {
      server.shutdown();
      System.clearProperty("derby.system.home");
    }
  }
}
