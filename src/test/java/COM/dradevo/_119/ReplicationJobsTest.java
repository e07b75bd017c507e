/*
 * Drives the program's GUI through its replication, stored-statement, statistics and properties
 * jobs, each on a database that SQL fills first. All tests share one VisualDatabaseFrame, its
 * MainPanel and one temporary folder, which start() builds once. start() also launches a watcher
 * thread that closes each ErrorDialog and records its text, and noErrors checks that record after
 * every test. The helpers build databases, run SQL on them and select tree nodes. newPublication
 * reuses PublicationJobsTest's dialog work, so it must set that class's static main and db before
 * it calls it.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The jobs that rest on the engine's own SQL in the stand-in driver, as a new user starts them:
// a replication round trip (E1, F1, P1, P4, P5), View > System Stored Statements (F10), the
// Statistics tab (E6) and the Properties tabs of a table and an index (TB3, IX1).
public class ReplicationJobsTest {
  /**
   * Holds every database, copy file, source file and jar the tests make. Each test uses its own
   * names (src, tgt, jarsrc, jartgt, sync, sys, stats, props), so the tests can run in any order
   * without meeting each other's files.
   */
  static File dir;
  static VisualDatabaseFrame frame;
  static MainPanel main;
  /**
   * The watcher thread appends to this and noErrors reads it. Nothing clears it, so an entry
   * recorded during one test is still there when noErrors runs after each later test.
   */
  static Vector errors = new Vector();

  @BeforeClass
  public static void start() throws Exception {
    dir = Files.createTempDirectory("repjobs").toFile();
    frame = new VisualDatabaseFrame(new ConnectionSpec(true));
    main = frame.visualDatabasePanel1;
    // Every 100 ms this scans all windows and disposes any showing ErrorDialog, so no test blocks
    // on a dialog waiting for a click. An interrupt during the sleep ends the loop.
    Thread answer = new Thread() {
      public void run() {
        while (true) {
          try { Thread.sleep(100); } catch (InterruptedException e) { return; }
          for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof ErrorDialog) {
              // Keeps the dialog's text, as PublicationJobsTest.text reads it from the window, so
              // a failing noErrors shows the message.
              errors.addElement(PublicationJobsTest.text(w));
              w.dispose();
            }
        }
      }
    };
    // As a daemon, the endless watcher does not keep the JVM alive once the tests end.
    answer.setDaemon(true);
    answer.start();
  }

  @After
  public void noErrors() {
    // The string of an empty Vector is "[]", so this fails with the recorded messages as its text
    // whenever any error dialog appeared.
    assertEquals("[]", errors.toString());
  }

  // F1: File > New > Database with a synchronization type (and a copy file for a target).
  static Database newDatabase(String name, String type, String loadFrom) {
    // The dialog is never shown. Its panel is driven directly, as a user's entries and the OK
    // button would drive it.
    NewDatabaseDialog dialog = new NewDatabaseDialog(null, "New Database", false, new ConnectionSpec(true));
    NewDatabasePanel panel = dialog.newDatabasePanel;
    // Makes main the receiver, so the new database ends up in main.databases, where the return
    // line reads the last element.
    panel.setReceiverPanel(main);
    // A full path under dir, so each database lives in the test folder rather than the working
    // directory.
    panel.urlPanel.nameField.setText(new File(dir, name).getPath());
    panel.replicationType.setSelectedItem(type);
    // Only a target gets a copy file to load from; sources and plain databases pass null.
    if (loadFrom != null) panel.loadTargetFromField.setText(loadFrom);
    panel.newDatabase();
    return (Database)main.databases.lastElement();
  }

  static void select(DbObject d) {
    // Moves the tree's subfocus to the node main gives for d. The tests use this where a user
    // would click the node, before reading that node's tabs or menu.
    main.treeControl1.setSubfocus(main.locationFor(d));
  }

  static Statement sql(Database db) throws Exception {
    return db.getDomainConnection().getConnection().createStatement();
  }

  /**
   * Joins the first two columns of each row as "a,b;". For example, rows (2,150) and (3,250) give
   * "2,150;3,250;". The query needs at least two columns, and a SQL null shows as "null".
   */
  static String rows(Database db, String query) throws Exception {
    ResultSet rs = sql(db).executeQuery(query);
    String s = "";
    while (rs.next()) s += rs.getString(1) + "," + rs.getString(2) + ";";
    return s;
  }

  // P1 on a source database whose objects were made by SQL: PublicationJobsTest's new publication, parameter MINSAL.
  static Publication newPublication(Database source) {
    // The tables were made by SQL behind the program's back, so the database is refreshed before
    // the publication dialog lists them.
    main.refreshDatabase(source);
    // PublicationJobsTest's helpers work on these static fields, so both must point at this test's
    // panel and database before they are called.
    PublicationJobsTest.main = main;
    PublicationJobsTest.db = source;
    // The publications group is expanded first, so its node exists in the tree when the helper
    // selects it.
    main.treeControl1.expand(main.locationFor(source.getPublicationsGroup()));
    return PublicationJobsTest.newPublication();
  }

  @Test(timeout = 120000)
  public void sourceCopyFileTargetAndRefresh() throws Exception {
    Database source = newDatabase("src", "source", null);
    sql(source).execute("CREATE TABLE EMP (ID INT PRIMARY KEY, SAL INT)");
    sql(source).execute("INSERT INTO EMP VALUES (1, 50), (2, 150), (3, 250)");
    Publication pub = newPublication(source);
    PublicationJobsTest.popup(pub).newTableMenu.doClick();
    PubTablePanel panel = main.tabbedPubTablePanel.pubTableEditPanel;
    panel.domainsComboBox.setSelectedItem(PublicationJobsTest.table("EMP"));
    // The row restriction takes the publication parameter MINSAL, whose value is set on the copy
    // further down.
    panel.whereTextArea.setText("SAL > ?MINSAL");
    assertTrue(main.tabbedPubTablePanel.ok());

    // The copy file is written to the folder named by lastPath. That is why the target below looks
    // for dir/<publication name>.cpy.
    Settings.props().put("lastPath", dir.getPath() + File.separator);
    CopyPublicationPanel copy = new CopyPublicationPanel();
    copy.setPublication(pub);
    // MINSAL = 100 keeps only the rows with SAL > 100. Of (1,50), (2,150) and (3,250), that leaves
    // IDs 2 and 3, which gives "2,150;3,250;" on the target.
    PublicationJobsTest.type(copy.parametersPanel.jTable_columns, 0, "Value", "100");
    assertTrue(copy.executeCopyFileSQL());

    Database target = newDatabase("tgt", "target", new File(dir, pub.getName() + ".cpy").getPath());
    assertTrue(target.isTargetDatabase());
    assertEquals("EMP", ((Table)target.getTables().elementAt(0)).getName());
    assertEquals("2,150;3,250;", rows(target, "SELECT ID, SAL FROM EMP ORDER BY ID"));

    // After these two changes, row 1 (SAL 120) now passes SAL > 100 and row 2 is gone. A refresh
    // of the target should therefore give "1,120;3,250;".
    sql(source).execute("UPDATE EMP SET SAL = 120 WHERE ID = 1");
    sql(source).execute("DELETE FROM EMP WHERE ID = 2");
    select(target);
    DatabasePopupMenu menu = (DatabasePopupMenu)target.getMenu();
    // The popup is taken from the database object itself, so it needs main as its receiver before
    // its Refresh item is clicked.
    menu.setMenuReceiver(main);
    menu.menuRefresh.doClick();
    assertEquals("1,120;3,250;", rows(target, "SELECT ID, SAL FROM EMP ORDER BY ID"));
  }

  // P4 with a jar file: a publication of jar MINE.CALC (a schema other than APP) and of alias TWICE for a class in it makes a target that has both.
  @Test(timeout = 120000)
  public void targetGetsThePublishedJarFileAndAliasToIt() throws Exception {
    File source = new File(dir, "calc/Tools.java");
    source.getParentFile().mkdirs();
    Files.write(source.toPath(), "package calc; public class Tools { public static int twice(int i) { return 2 * i; } }".getBytes());
    // run returns 0 on success. With no -d option, Tools.class is written next to the source in
    // dir/calc, which is where the jar step reads it from.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));
    JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(dir, "calc.jar")));
    // The entry name must match the package path, or calc.Tools cannot be loaded from the jar.
    out.putNextEntry(new JarEntry("calc/Tools.class"));
    out.write(Files.readAllBytes(new File(dir, "calc/Tools.class").toPath()));
    out.close();
    Database db = newDatabase("jarsrc", "source", null);
    sql(db).execute("CREATE SCHEMA MINE");
    // The jar is stored as MINE.CALC, and the next line puts it on the database class path.
    // Without that, the alias could not resolve calc.Tools.
    sql(db).execute("CALL (CLASS COM.cloudscape.tools.dbclasses).addJar('MINE', 'CALC', '" + new File(dir, "calc.jar") + "')");
    sql(db).execute("CALL (CLASS COM.cloudscape.database.PropertyInfo).setDatabaseProperty('cloudscape.database.classpath', 'MINE.CALC')");
    sql(db).execute("CREATE METHOD ALIAS TWICE FOR calc.Tools.twice");
    Publication pub = newPublication(db);
    PublicationJobsTest.popup(pub).newJarFileMenu.doClick();
    // Each menu click opens an edit panel for the new publication item, and ok() commits it.
    assertTrue(((TabbedEditPanel)main.getVisible()).ok());
    PublicationJobsTest.popup(pub).newAliasMenu.doClick();
    assertTrue(((TabbedEditPanel)main.getVisible()).ok());
    Settings.props().put("lastPath", dir.getPath() + File.separator);
    CopyPublicationPanel copy = new CopyPublicationPanel();
    copy.setPublication(pub);
    assertTrue(copy.executeCopyFileSQL());

    Database target = newDatabase("jartgt", "target", new File(dir, pub.getName() + ".cpy").getPath());
    assertTrue(target.isTargetDatabase());
    // The target can call TWICE only if both the jar and the alias were copied. TWICE(21) gives 42
    // and TWICE(0) gives 0, so rows reads "42,0;".
    assertEquals("42,0;", rows(target, "VALUES (TWICE(21), TWICE(0))"));
  }

  // _2941 finds the engine's publications catalog on a source database.
  @Test(timeout = 60000)
  public void sourceDatabaseIsASyncDatabase() throws Exception {
    assertTrue(COM.dradevo._205._2941.isASyncDB(newDatabase("sync", "source", null).getDomainConnection().getConnection()));
  }

  // F10: View > System Stored Statements adds the program's SYSVISUAL statements to the group.
  @Test(timeout = 60000)
  public void viewSystemStoredStatements() throws Exception {
    // ";create=true" makes a new plain database through openDatabase, without the New Database
    // dialog.
    main.openDatabase(new File(dir, "sys").getPath() + ";create=true");
    Database db = (Database)main.databases.lastElement();
    db.getDomainConnection().getConnection().prepareStatement("CREATE STATEMENT MINE AS VALUES 1").execute();
    main.refreshDatabase(db);
    // Before the menu is used, the group holds only the user's statement MINE.
    assertEquals(1, db.getStoredStatements().size());
    frame.menuSystemStoredStatements.doClick();
    Vector all = db.getStoredStatements();
    assertTrue(all.size() > 1);
    // Every statement the menu added must be in schema SYSVISUAL; MINE is the only exception.
    for (Object s : all)
      if (!((DbObject)s).getName().equals("MINE")) assertEquals("SYSVISUAL", ((StoredStatementObject)s).getSchemaName());
    // The menu item toggles, so a second click takes the system statements out again and leaves
    // only MINE.
    frame.menuSystemStoredStatements.doClick();
    assertEquals(1, db.getStoredStatements().size());
  }

  // E6: Use Statistics, a query, then the Statistics tab shows the plan of that query.
  @Test(timeout = 60000)
  public void statisticsTabShowsTheLastQuery() throws Exception {
    main.openDatabase(new File(dir, "stats").getPath() + ";create=true");
    Database db = (Database)main.databases.lastElement();
    sql(db).execute("CREATE TABLE T (A INT)");
    select(db);
    DatabaseEditor editor = main.getTabbedDatabasePanel();
    SqlPanel sqlPanel = editor.databaseEditPanel;
    // One click turns statistics on, because the box starts unchecked.
    sqlPanel.useStatisticsCheckBox.doClick();
    sqlPanel.textArea.setText("SELECT * FROM T");
    sqlPanel.executeSQL();
    // The history is not there as soon as executeSQL returns, so this polls up to 200 × 50 ms = 10
    // s. The asserts below decide whether it came.
    for (int i = 0; i < 200 && db.getCurrentHistory() == null; i++) Thread.sleep(50);
    // Calls what a switch to the Statistics tab would call, so the panel loads the plan of the
    // last query.
    editor.statisticsEditPanel.becameVisible();
    assertNotNull(editor.statisticsEditPanel.inspectable);
    String text = editor.statisticsEditPanel.objectInspectorPanel.getAllStringValues();
    assertTrue(text, text.contains("SELECT * FROM T"));
  }

  // TB3, IX1: a table and a BTREE index made with PROPERTIES show them on their Properties tabs.
  @Test(timeout = 60000)
  public void propertiesTabsOfTableAndIndex() throws Exception {
    main.openDatabase(new File(dir, "props").getPath() + ";create=true");
    Database db = (Database)main.databases.lastElement();
    // The table and index get different page sizes (8192 and 16384). This way each tab shows its
    // own settings, not shared ones.
    db.getDomainConnection().getConnection().prepareStatement("CREATE TABLE P (A INT) PROPERTIES "
      + "cloudscape.storage.pageSize=8192, cloudscape.storage.minimumRecordSize=30").execute();
    db.getDomainConnection().getConnection().prepareStatement("CREATE BTREE INDEX PI ON P (A) PROPERTIES "
      + "cloudscape.storage.pageSize=16384, cloudscape.storage.initialPages=3").execute();
    main.refreshDatabase(db);
    // P is the only table in this new database, and PI its only index.
    Table p = (Table)db.getTables().elementAt(0);
    main.treeControl1.expand(main.locationFor(db.getTablesGroup()));
    main.treeControl1.expand(main.locationFor(p));
    select(p);
    TablePropertiesPanel props = main.tabbedTablePanel.tablePropertiesPanel;
    // Both values are read at once, so a failure shows the page size and the minimum record size
    // together.
    assertEquals("8192 30", props.pageSizeText.getText() + " " + props.minRecSizeText.getText());
    TableIndex index = (TableIndex)p.getIndexes().elementAt(0);
    select(index);
    PageSettingsPanel indexProps = main.tabbedIndexPanel.indexPropertiesPanel;
    assertEquals("16384 3", indexProps.pageSizeText.getText() + " " + indexProps.initialPagesText.getText());
    // The index's statements tab must show the PROPERTIES clause, not only the page settings.
    assertTrue(main.tabbedIndexPanel.statementsEditPanel.jTA_statements.getText().contains("cloudscape.storage.initialPages=3"));
  }
}
