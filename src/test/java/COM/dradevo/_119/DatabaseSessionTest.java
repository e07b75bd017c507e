/*
 * Tests run database jobs on databases created in temporary directories. They create a database
 * through the New Database panel, pick it from the list dialog, reopen it and read back its
 * objects. They also move table rows out and back in through ImportExportPanel. tableT builds a
 * fresh database with a two-row table T, panel puts an import or export panel on T into a dialog,
 * and exportAndImport runs an export and then an import with the same options.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.function.Consumer;
import javax.swing.JDialog;
import javax.swing.JList;
import org.junit.Test;

// The database jobs of the File and View menus and the import/export panel, through the program's classes.
public class DatabaseSessionTest {
  /**
   * Joins the DbObjects' names, each followed by a space, so the tables T and U give "T U ".
   */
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
    // The panel hands the new database to main, which is why it is element 0 of main's databases
    // below.
    dialog.newDatabasePanel.setReceiverPanel(main);
    dialog.newDatabasePanel.urlPanel.nameField.setText(path);
    dialog.newDatabasePanel.newDatabase();
    Database db = (Database) main.databases.elementAt(0);
    Statement sql = db.getDomainConnection().getConnection().createStatement();
    // Objects of every kind are made with plain SQL rather than the panel's editors, so the reopen
    // must read each of them back from the database.
    sql.execute("CREATE TABLE T (A INT PRIMARY KEY, B VARCHAR(9) DEFAULT 'b', CONSTRAINT C CHECK (A > 0))");
    sql.execute("CREATE TABLE U (A INT CONSTRAINT F REFERENCES T, D INT CONSTRAINT K UNIQUE NOT NULL)");
    sql.execute("CREATE INDEX I ON T (B)");
    sql.execute("CREATE VIEW V AS SELECT A FROM T");
    sql.execute("CREATE TRIGGER TR AFTER DELETE ON T FOR EACH STATEMENT DELETE FROM U");
    // Closing must shut the database's domain connection, as the next assertion checks.
    main.closeDatabase();
    assertTrue(db.getDomainConnection().isClosed());

    // Creates a second database, aux, beside jobs, so the list dialog has two names to choose
    // from.
    DriverManager.getConnection("jdbc:cloudscape:" + new File(home, "aux") + ";create=true").close();
    // The home property is set only around the dialog's construction, so the list reflects that
    // directory as it was while the dialog was built.
    System.setProperty("derby.system.home", home.getPath());
    DriverDatabaseListDialog chooser = new DriverDatabaseListDialog(null, "", false);
    System.clearProperty("derby.system.home");
    JList list = (JList) chooser.panel1.databaseList.getViewport().getView();
    Rectangle second = list.getCellBounds(1, 1);  // a click on the second name
    // A press inside the second cell selects it as a mouse click would. The getName check after OK
    // confirms that this entry is jobs.
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, second.x + 1, second.y + 1, 1, false, MouseEvent.BUTTON1));
    chooser.panel1.okButton.doClick();
    assertEquals("jobs", chooser.getName());
    // Reopens the database by path. Its tables, views and the parts of T and U are then read back
    // from it.
    main.openDatabase(path);
    db = (Database) main.databases.elementAt(0);
    assertEquals("T U ", names(db.getTables()));
    assertEquals("V ", names(db.getViews()));
    Table t = (Table) db.getTables().elementAt(0), u = (Table) db.getTables().elementAt(1);
    assertEquals("A B ", names(t.getColumns()));
    // Quotes are stripped from the default, so the check holds whether or not the default comes
    // back quoted.
    assertEquals("b", ((Column) t.getColumns().elementAt(1)).getDefaultValue().replace("'", ""));
    assertEquals("I ", names(t.getIndexes()));
    assertEquals("C ", names(t.getChecks()));
    assertEquals("K F ", names(u.getKeys()));
    assertEquals("TR ", names(db.getTriggers()));
    assertTrue(db.getSchemas().toString().contains("APP"));
    // With system tables shown, the database's tables must also include catalog tables such as
    // SYSTABLES.
    main.setShowSystemTables(true);
    assertTrue(names(((Database) main.databases.elementAt(0)).getTables()).contains("SYSTABLES"));

    // Shutting down on exit must close the open database's connection.
    main.shutdownOnExit();
    assertTrue(((Database) main.databases.elementAt(0)).getDomainConnection().isClosed());
  }

  /** Table T (A INT, B VARCHAR(9)) holding (1, 'one') and (2, NULL), in a new database under dir opened in a MainPanel. */
  static Table tableT(File dir) throws Exception {
    MainPanel main = new MainPanel();
    // The create=true suffix is passed as part of the name, so the database is made when it is
    // opened.
    main.openDatabase(new File(dir, "db").getPath() + ";create=true");
    Database db = (Database) main.databases.elementAt(0);
    Statement sql = db.getDomainConnection().getConnection().createStatement();
    sql.execute("CREATE TABLE T (A INT, B VARCHAR(9))");
    sql.execute("INSERT INTO T VALUES (1, 'one'), (2, NULL)");
    return (Table) db.getTables().elementAt(0);
  }

  /** The import (in) or export panel of TB6/TB7 on t, in its dialog, its data file T.dat in dir. */
  static ImportExportPanel panel(boolean in, Table t, File dir) {
    ImportExportPanel panel = new ImportExportPanel(in, t, t.getDatabase().getDomainConnection().getPhysicalConnection());
    new JDialog().getContentPane().add(panel);
    // The directory ends with a separator so that the data file T.dat lands directly inside dir.
    panel.directory = dir.getPath() + File.separator;
    return panel;
  }

  static String rows(Table t) throws Exception {
    // Lists the rows ordered by A as "A B;", where a NULL B prints as null. The two seeded rows
    // give "1 one;2 null;".
    ResultSet rs = t.getDatabase().getDomainConnection().getConnection().createStatement().executeQuery("SELECT A, B FROM T ORDER BY A");
    String s = "";
    while (rs.next()) s += rs.getInt(1) + " " + rs.getString(2) + ";";
    return s;
  }

  /**
   * Exports T to T.dat and imports that file back into T, both panels set as options sets them; the rows are then
   * doubled. Returns the file's text.
   */
  static String exportAndImport(Consumer<ImportExportPanel> options) throws Exception {
    File dir = Files.createTempDirectory("imp").toFile();
    Table t = tableT(dir);
    // The export (false) runs before the import (true), so the import reads the file the export
    // has just written.
    for (boolean in : new boolean[] {false, true}) {
      ImportExportPanel panel = panel(in, t, dir);
      options.accept(panel);
      assertTrue(panel.ok());
    }
    // The import appends to T, so each original row now appears twice.
    assertEquals("1 one;1 one;2 null;2 null;", rows(t));
    // Carriage returns are removed, so the expected text holds on any platform's line ending.
    return new String(Files.readAllBytes(new File(dir, "T.dat").toPath())).replace("\r", "");
  }

  @Test(timeout = 120000)
  public void importAndExportThroughThePanel() throws Exception {
    // Fields are separated by a tab, strings are quoted, and the chosen null marker - stands for
    // the NULL in row 2.
    assertEquals("1\t\"one\"\n2\t-\n", exportAndImport(panel -> {
      panel.fieldSeparatorComboBox.setSelectedItem("Tab");
      panel.nullField.setText("-");
    }));
  }

  // Type Fixed Width: the widths typed into the Widths table cut the fields.
  @Test(timeout = 120000)
  public void fixedWidthExportAndImport() throws Exception {
    // Widths 3 and 5 pad each field with spaces. Row 1 becomes "1  " followed by "one  ", and row
    // 2 becomes "2  " followed by "-    ".
    assertEquals("1  one  \n2  -    \n", exportAndImport(panel -> {
      panel.formatComboBox.setSelectedItem(ImportExportPanel.FIXED_WIDTH);
      DatabaseObjectJobsTest.type(panel.columnWidthsTable, 0, "Widths", "3");
      DatabaseObjectJobsTest.type(panel.columnWidthsTable, 1, "Widths", "5");
      panel.nullField.setText("-");
    }));
  }

  // "Replace Existing Data In Table": the import leaves only the file's rows.
  @Test(timeout = 120000)
  public void importReplacesTheRows() throws Exception {
    File dir = Files.createTempDirectory("rep").toFile();
    Table t = tableT(dir);
    // Exporting first writes T.dat with rows 1 and 2.
    assertTrue(panel(false, t, dir).ok());
    // Row 3 is added after the export, so it is in the table but not in the file.
    t.getDatabase().getDomainConnection().getConnection().createStatement().execute("INSERT INTO T VALUES (3, 'three')");
    ImportExportPanel panel = panel(true, t, dir);
    panel.replaceCheckBox.setSelected(true);
    assertTrue(panel.ok());
    // Only the file's two rows remain: row 3 is gone and nothing is doubled.
    assertEquals("1 one;2 null;", rows(t));
  }
}
