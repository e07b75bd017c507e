/*
 * Each test drives one object job through a single MainPanel opened on an in-memory database. It
 * then checks the result both in the database, through system tables or JDBC metadata, and in the
 * panel's tree and SQL tab. Setup creates PARENT and CHILD, two triggers on PARENT, and S1.LOC
 * with a primary key, then starts a daemon thread that answers dialogs in the background. The
 * static main, db, sql and errors are shared by all tests. The @After check fails any test that
 * leaves errors non-empty, so a test that expects an error clears errors itself.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.tools.ToolProvider;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// The jobs on a database's objects (TB, IX, K, C, V, SS, J, A, TR), driven through MainPanel, its
// menus and its editors. Each ends with the object in the tree and its DDL in the SQL tab.
// Delete confirmations are answered Yes; an error dialog fails the test with its text.
public class DatabaseObjectJobsTest {
  /**
   * One panel serves the whole class. Tests select nodes in its tree and read its editor panels,
   * so the panel's state carries over from one test to the next.
   */
  static MainPanel main;
  static Database db;
  /**
   * Runs on the test's own connection, opened apart from the panel. It seeds the database in setup
   * and later reads system tables to check what the panel did.
   */
  static Statement sql;
  /**
   * Holds the texts of error dialogs and unexpected prompts. The answer thread adds to it while
   * test threads read and clear it, and Vector's methods are synchronized.
   */
  static Vector errors = new Vector();
  static Thread answer;

  @BeforeClass
  public static void openDatabase() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection c = DriverManager.getConnection("jdbc:cloudscape:memory:objjobs;create=true", "", "");
    sql = c.createStatement();
    sql.execute("CREATE TABLE PARENT (ID INT NOT NULL, CODE INT NOT NULL)");
    sql.execute("CREATE TABLE CHILD (PID INT, QTY INT)");
    // TR1 and TR2 are read back in triggerMadeWithSqlShowsUnderTriggers, which expects them as
    // elements 0 and 1 of the database's triggers.
    sql.execute("CREATE TRIGGER TR1 AFTER DELETE ON PARENT FOR EACH STATEMENT DELETE FROM CHILD");
    sql.execute("CREATE TRIGGER TR2 AFTER UPDATE OF CODE ON PARENT FOR EACH STATEMENT DELETE FROM CHILD");
    // LOC lives in schema S1 and has a primary key. It serves the duplicate-index test, the
    // schema-combo test and the cross-schema foreign-key test.
    sql.execute("CREATE TABLE S1.LOC (LID INT NOT NULL PRIMARY KEY)");
    main = new MainPanel();
    main.openDatabase("memory:objjobs");
    // The database just opened is taken as element 0 of the panel's list of databases.
    db = (Database)main.databases.elementAt(0);
    // Expands the Tables group before any test runs, so that its table nodes are in the tree when
    // later tests select them.
    main.treeControl1.expand(main.locationFor(db.getTablesGroup()));
    answer = answerDialogs(errors);
  }

  /**
   * Answers Yes to each delete confirmation, Cancel to an unasked-for Save changes? prompt, and collects the text of
   * each error dialog and prompt into errors.
   */
  static Thread answerDialogs(final Vector errors) {
    Thread answer = new Thread() {
      public void run() {
        while (true) {
          // Polls every 100 ms. The interrupt sent by stopAnswering ends the thread through this
          // return.
          try { Thread.sleep(100); } catch (InterruptedException e) { return; }
          for (final Window w : Window.getWindows()) {
            // Hidden windows are skipped, because Window.getWindows also lists windows that were
            // disposed or never shown.
            if (!w.isShowing()) continue;
            // Button clicks are posted to the event thread with invokeLater rather than made from
            // this polling thread.
            if (w instanceof ConfirmDeleteDialog)
              SwingUtilities.invokeLater(new Runnable() { public void run() { ((ConfirmDeleteDialog)w).yesButton.doClick(); } });
            else if (w instanceof SaveChangesDialog) {
              // Recorded as an error, so any test that raises an unexpected save prompt fails in
              // noErrors.
              errors.addElement("Save changes?");
              SwingUtilities.invokeLater(new Runnable() { public void run() { ((SaveChangesDialog)w).cancelButton.doClick(); } });
            }
            else if (w instanceof ErrorDialog) {
              // The dialog's text is gathered before dispose, so a failing test's message shows
              // the database's own error text.
              errors.addElement(text(w));
              w.dispose();
            }
          }
        }
      }
    };
    // Marked as a daemon so that the polling loop cannot keep the JVM alive after the tests end.
    answer.setDaemon(true);
    answer.start();
    return answer;
  }

  /**
   * Walks the component tree depth first. Each text component adds its text plus a space, other
   * containers are searched recursively, and everything else adds nothing. For example, a dialog
   * holding one text area with the text X yields "X ".
   */
  static String text(Container c) {
    String s = "";
    for (Component child : c.getComponents())
      s += child instanceof JTextComponent ? ((JTextComponent)child).getText() + " " : child instanceof Container ? text((Container)child) : "";
    return s;
  }

  @AfterClass
  public static void stopAnswering() {
    answer.interrupt();
  }

  @After
  public void noErrors() {
    // Comparing errors.toString() with "[]" puts every collected dialog text into the failure
    // message.
    assertEquals("[]", errors.toString());
  }

  /**
   * Tests select an object by moving the tree's subfocus to its node. They then read the editor
   * panel that main shows for it.
   */
  static void select(DbObject d) {
    main.treeControl1.setSubfocus(main.locationFor(d));
  }

  /**
   * Searches the database's tables in order for an exact name match and returns null when no table
   * has that name.
   */
  static Table table(String name) {
    for (Object t : db.getTables())
      if (((Table)t).getName().equals(name)) return (Table)t;
    return null;
  }

  /**
   * Joins the first column of every row, each followed by a semicolon. Two rows A and B give
   * "A;B;", and no rows give "".
   */
  static String query(String q) throws Exception {
    ResultSet rs = sql.executeQuery(q);
    String s = "";
    while (rs.next()) s += rs.getString(1) + ";";
    return s;
  }

  /**
   * Reads the column metadata of schema APP only, as "NAME TYPE SIZE;" for each column in metadata
   * order. For example, an INTEGER column named ID gives "ID INTEGER 10;".
   */
  static String columns(String table) throws Exception {
    ResultSet rs = sql.getConnection().getMetaData().getColumns(null, "APP", table, null);
    String s = "";
    while (rs.next()) s += rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME") + " " + rs.getInt("COLUMN_SIZE") + ";";
    return s;
  }

  /**
   * Returns the table's constraint type codes sorted, for example "P;U;". The name is compared
   * with TABLENAME exactly as stored, so callers pass upper-case names.
   */
  static String constraints(String table) throws Exception {
    return query("SELECT C.TYPE FROM SYS.SYSCONSTRAINTS C, SYS.SYSTABLES T WHERE C.TABLEID = T.TABLEID AND T.TABLENAME = '"
      + table + "' ORDER BY C.TYPE");
  }

  // Types text into a cell of the columns grid through the cell's own editor, as a user does.
  static void type(JTable grid, int row, String column, String text) {
    // editCellAt returns false for a cell that cannot be edited. Asserting here fails the test at
    // once rather than at a later cast.
    assertTrue(grid.editCellAt(row, grid.getColumnModel().getColumnIndex(column)));
    Component editor = grid.getEditorComponent();
    // Cells that offer fixed choices use a combo editor, and all the others use a text field.
    if (editor instanceof JComboBox) ((JComboBox)editor).setSelectedItem(text);
    else ((JTextField)editor).setText(text);
    // Stopping the edit commits the value to the model. The isEditing check skips this step when
    // choosing an item has already ended the edit.
    if (grid.isEditing()) grid.getCellEditor().stopCellEditing();
  }

  @Test(timeout = 60000)
  public void createTableAddColumnShowProperties() throws Exception {
    // With the database node selected, newTable adds the new table under that database.
    select(db);
    main.newTable();
    Table t = main.selectedTable;
    TableTabsEditPanel tabs = main.tabbedTablePanel;
    JTable grid = tabs.tableEditPanel.columnsPanel.jTable_columns;
    type(grid, 0, "Name", "ID");
    type(grid, 0, "Type", "INTEGER");
    type(grid, 0, "Nullable", "No");
    tabs.newColumn();
    type(grid, 1, "Name", "NAME");
    type(grid, 1, "Type", "VARCHAR");
    type(grid, 1, "Length", "20");
    tabs.newColumn();
    type(grid, 2, "Name", "PRICE");
    type(grid, 2, "Type", "DECIMAL");
    type(grid, 2, "Precision", "7");
    type(grid, 2, "Scale", "2");
    type(grid, 2, "Default", "0");
    // ok() applies the grid's edits to the database and returns true when the statement succeeds.
    assertTrue(tabs.ok());
    // The expected sizes follow JDBC COLUMN_SIZE: INTEGER reports 10, VARCHAR its length of 20,
    // and DECIMAL its precision of 7.
    assertEquals("ID INTEGER 10;NAME VARCHAR 20;PRICE DECIMAL 7;", columns(t.getName()));

    // A second ok on the same table, which is already saved, must alter it and append QTY as the
    // fourth column, where SMALLINT reports size 5.
    tabs.newColumn();
    type(grid, 3, "Name", "QTY");
    type(grid, 3, "Type", "SMALLINT");
    assertTrue(tabs.ok());
    assertEquals("ID INTEGER 10;NAME VARCHAR 20;PRICE DECIMAL 7;QTY SMALLINT 5;", columns(t.getName()));
    // The Properties tab must show the page size stored for the saved table.
    assertEquals("4096", tabs.tablePropertiesPanel.pageSizeText.getText());
    assertNotNull(main.locationFor(t));
    // The DDL quotes the generated table name and puts the column list on indented lines.
    assertTrue(tabs.statementsEditPanel.jTA_statements.getText().startsWith("CREATE TABLE \"" + t.getName() + "\"\n   (\n      ID INTEGER NOT NULL,"));
  }

  @Test(timeout = 60000)
  public void createAndDeleteIndex() throws Exception {
    select(table("PARENT"));
    main.newIndex();
    TableIndex index = main.selectedIndex;
    // An index made with the panel's default columns is accepted, and its name then appears in
    // SYSCONGLOMERATES.
    assertTrue(main.tabbedIndexPanel.ok());
    assertEquals(index.getName() + ";", query("SELECT CONGLOMERATENAME FROM SYS.SYSCONGLOMERATES WHERE CONGLOMERATENAME = '" + index.getName() + "'"));
    assertNotNull(main.locationFor(index));
    assertTrue(main.tabbedIndexPanel.statementsEditPanel.jTA_statements.getText().startsWith("CREATE BTREE INDEX"));
    // Deleting the index must both drop it from the database and remove its tree entry, as the two
    // checks below show.
    main.deleteIndex();
    assertEquals("", query("SELECT CONGLOMERATENAME FROM SYS.SYSCONGLOMERATES WHERE CONGLOMERATENAME = '" + index.getName() + "'"));
    // A null entry in imagePairs shows that the object no longer has an image pair in the tree.
    assertNull(main.imagePairs.get(index));
  }

  // A new index on the primary key's column, ticked by default, is declined by the database as a duplicate.
  @Test(timeout = 60000)
  public void indexDuplicatingThePrimaryKeyShowsTheRefusal() throws Exception {
    select(table("LOC"));
    main.newIndex();
    // ok() returns false when the create statement fails, and the answer thread collects the text
    // of the error dialog that follows.
    assertFalse(main.tabbedIndexPanel.ok());
    // Waits up to 5 seconds, 50 polls of 100 ms, for the answer thread to record the dialog text.
    for (int i = 0; i < 50 && errors.isEmpty(); i++) Thread.sleep(100);
    assertTrue(errors.toString(), errors.toString().contains("duplicate of an existing index"));
    // Clears the expected error so that noErrors does not fail this test.
    errors.clear();
    // Cancel discards the unsaved index, so no pending index is left in the shared panel.
    main.tabbedIndexPanel.cancel();
  }

  // The Schema combo offers the user's schemas, APP and SYS.
  @Test(timeout = 60000)
  public void schemaComboOffersTheUsersSchemasAppAndSys() {
    select(table("PARENT"));
    SchemaComboBox combo = main.tabbedTablePanel.tableEditPanel.schemaCombo;
    String s = "";
    // Items are joined in combo order, so the assertion also checks that S1 falls between APP and
    // SYS.
    for (int i = 0; i < combo.getItemCount(); i++) s += combo.getItemAt(i) + ";";
    assertEquals("APP;S1;SYS;", s);
  }

  // A primary and a unique key on PARENT, a foreign key from CHILD to the primary key; then all go.
  @Test(timeout = 60000)
  public void createAndDeleteKeys() throws Exception {
    Table parent = table("PARENT"), child = table("CHILD");
    select(parent);
    main.newPrimaryKey();
    TableKey primary = main.selectedKey;
    KeyTabbedPanel keyPanel = main.tabbedKeyPanel;
    assertTrue(keyPanel.ok());
    assertTrue(keyPanel.statementsEditPanel.jTA_statements.getText().contains("Primary Key"));

    // The popup's actions are sent to main through setMenuReceiver before any of its items is
    // clicked.
    KeyPopupMenu popup = (KeyPopupMenu)primary.getMenu();
    popup.setMenuReceiver(main);
    // New Key on the primary key's popup adds a second key to PARENT and makes it main's selected
    // key.
    popup.newKeyMenu.doClick();
    TableKey unique = main.selectedKey;
    // Refilled while its key panel is attached, the type box keeps the key's own type.
    keyPanel.keyEditPanel.typePanel.setColumnUser(unique);
    assertEquals("Unique Key", unique.getType());
    // Replaces the default selection with the single row at index 1 of the columns list for the
    // unique key.
    keyPanel.keyEditPanel.columnsSelectedPanel.selectionModel.clearSelection();
    keyPanel.keyEditPanel.columnsSelectedPanel.selectionModel.addSelectionInterval(1, 1);
    assertTrue(keyPanel.ok());
    // The sorted codes P and U show that both the primary key and the unique key now exist on
    // PARENT.
    assertEquals("P;U;", constraints("PARENT"));

    select(child);
    main.newKey();
    TableKey foreign = main.selectedKey;
    // Switching the type to Foreign Key brings in the choice of referenced table and key used
    // below.
    keyPanel.keyEditPanel.typePanel.setSelectedItem("Foreign Key");
    keyPanel.keyEditPanel.foreignKeyPanel.jCombo_table.setSelectedItem("PARENT");
    // Picks the primary key as the referenced key. The false argument leaves the list unscrolled.
    keyPanel.keyEditPanel.foreignKeyPanel.jList_keys.setSelectedValue(primary, false);
    assertTrue(keyPanel.ok());
    assertEquals("F;", constraints("CHILD"));
    assertTrue(keyPanel.statementsEditPanel.jTA_statements.getText().contains("REFERENCES PARENT"));
    assertNotNull(main.locationFor(foreign));

    select(foreign);
    // The foreign key is deleted first, because the primary key it references cannot be dropped
    // while the foreign key exists.
    main.deleteKey();
    select(parent.getKeysGroup());
    // Selecting every row of the keys group's table makes the group menu's Delete drop both
    // remaining keys in one step.
    main.tabbedKeysPanel.domainsEditPanel.domainsTable.selectAll();
    KeysGroupMenu groupMenu = (KeysGroupMenu)parent.getKeysGroup().getMenu();
    groupMenu.setMenuReceiver(main);
    groupMenu.menuDelete.doClick();
    assertEquals("", constraints("CHILD") + constraints("PARENT"));
    assertNull(main.imagePairs.get(unique));
    // A key's columns table given no list after a list shows no rows.
    ColumnTableModel used = keyPanel.keyEditPanel.columnsUsedPanel.columnsModel;
    used.setColumns(null);
    assertEquals(0, used.getRowCount());
  }

  @Test(timeout = 60000)
  public void foreignKeyToATableOfAnotherSchema() throws Exception {
    select(table("CHILD"));
    main.newKey();
    KeyTabbedPanel keyPanel = main.tabbedKeyPanel;
    keyPanel.keyEditPanel.typePanel.setSelectedItem("Foreign Key");
    // No referenced key is picked for LOC here, so ok must accept the panel's default choice
    // across schemas.
    keyPanel.keyEditPanel.foreignKeyPanel.jCombo_table.setSelectedItem("LOC");
    assertTrue(keyPanel.ok());
    assertEquals("F;", constraints("CHILD"));
    // Drops the key again, so CHILD has no constraints when later tests count them.
    main.deleteKey();
  }

  @Test(timeout = 60000)
  public void createAndDeleteCheck() throws Exception {
    select(table("CHILD"));
    main.newCheck();
    CheckConstraint check = main.selectedCheck;
    // The condition typed here must come back word for word in the CHECK clause of the DDL.
    main.tabbedCheckPanel.checkEditPanel.jTA_condition.setText("QTY > 0");
    assertTrue(main.tabbedCheckPanel.ok());
    assertEquals("C;", constraints("CHILD"));
    assertTrue(main.tabbedCheckPanel.statementsEditPanel.jTA_statements.getText().contains("CHECK (QTY > 0)"));
    assertNotNull(main.locationFor(check));
    main.deleteCheck();
    assertEquals("", constraints("CHILD"));
  }

  @Test(timeout = 60000)
  public void createAndDeleteView() throws Exception {
    select(db);
    main.newView();
    View view = main.selectedView;
    main.tabbedViewPanel.viewEditPanel.executePanel.jTA_query.setText("SELECT ID FROM PARENT");
    assertTrue(main.tabbedViewPanel.ok());
    // The query lists all views, so the check also proves that this view is the only one.
    assertEquals(view.getName() + ";", query("SELECT TABLENAME FROM SYS.SYSTABLES WHERE TABLETYPE = 'V'"));
    assertTrue(main.tabbedViewPanel.statementsEditPanel.jTA_statements.getText().startsWith("CREATE VIEW"));
    assertNotNull(main.locationFor(view));
    main.deleteView();
    assertEquals("", query("SELECT TABLENAME FROM SYS.SYSTABLES WHERE TABLETYPE = 'V'"));
  }

  // New > Stored Statement of the database popup, Recompile and Delete of the statement's popup.
  @Test(timeout = 60000)
  public void createRecompileAndDeleteStoredStatement() throws Exception {
    select(db);
    DatabasePopupMenu dbMenu = (DatabasePopupMenu)db.getMenu();
    dbMenu.setMenuReceiver(main);
    dbMenu.menuNewStoreStatement.doClick();
    StoredStatementObject statement = main.selectedStoredStatement;
    StoredStatementPanel panel = main.tabbedStoredStatementPanel;
    panel.statementEditPanel.jTA_text.setText("SELECT CODE FROM PARENT WHERE ID = ?");
    assertTrue(panel.ok());
    // The SQL tab holds the create and drop statements separated by a blank line. Splitting on
    // "\n\n" keeps only the create part for comparison.
    assertEquals("CREATE STATEMENT \"" + statement.getName() + "\"\n   AS SELECT CODE FROM PARENT WHERE ID = ?",
      panel.statementsEditPanel.jTA_statements.getText().split("\n\n")[0]);
    assertNotNull(main.locationFor(statement));
    StoredStatementPopupMenu popup = (StoredStatementPopupMenu)statement.getMenu();
    popup.setMenuReceiver(main);
    // Recompile runs first. Any error dialog it raises lands in errors and fails the test in
    // noErrors.
    popup.menuRecompile.doClick();
    popup.menuDelete.doClick();
    assertNull(main.imagePairs.get(statement));
    // After the delete, the statement's name must be absent from the database's non-system stored
    // statements.
    for (Object s : db.getDomainConnection().getStoredStatementsNonSystem())
      assertFalse(((DbObject)s).getName().equals(statement.getName()));
  }

  // A jar holding class JobMain is chosen with "..." (its name defaults to the file's), installed and put on the class path, JobMain is run from it,
  // then the jar is removed and leaves the class path.
  @Test(timeout = 60000)
  public void installRunAndRemoveJar() throws Exception {
    File dir = Files.createTempDirectory("jar").toFile();
    File source = new File(dir, "JobMain.java");
    // When run, the class sets a system property, which the test polls later to learn that JobMain
    // ran in this JVM.
    Files.write(source.toPath(), "public class JobMain { public static void main(String[] a) { System.setProperty(\"jobmain.ran\", \"yes\"); } }".getBytes());
    // The system compiler returns 0 on success and writes JobMain.class next to its source file.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));
    File jar = new File(dir, "job.jar");
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    // The class goes at the jar's root, which matches its default package.
    out.putNextEntry(new JarEntry("JobMain.class"));
    out.write(Files.readAllBytes(new File(dir, "JobMain.class").toPath()));
    out.close();

    select(db);
    main.newJarFile();
    JarFile jarFile = main.selectedJarFile;
    JarFileTabbedPanel panel = main.tabbedJarFilePanel;
    // Emptying the name lets the browse step fill in the default, taken from the file name
    // job.jar.
    panel.jarFilePanel.domainNamePanel.nameField.setText("");
    // The browse handler shows a modal FileDialog, so it is posted to the event thread while this
    // thread finds the dialog and answers it.
    SwingUtilities.invokeLater(() -> panel.jarFilePanel.jBtn_browse_actionPerformed(null));
    FileDialog chooser = FrameJobsTest.window(FileDialog.class, null);
    // Setting the directory and file and then hiding the dialog returns from its modal show, as if
    // the user had chosen that file.
    FrameJobsTest.edt(() -> { chooser.setDirectory(dir.getPath() + File.separator); chooser.setFile("job.jar"); chooser.setVisible(false); });
    // An empty task on the event thread waits until the browse handler has finished with the
    // chosen file.
    FrameJobsTest.edt(() -> {});
    assertEquals(jar.getPath(), panel.jarFilePanel.jTF_pathName.getText());
    assertTrue(panel.ok());
    assertTrue(jarFile.isSaved());
    // The name is compared in lower case, so the case in which it is stored does not matter.
    assertEquals("job", jarFile.getName().toLowerCase());
    String entry = "APP.\"" + jarFile.getName() + "\"";
    // The database class path now holds exactly this jar, qualified by schema APP and quoted.
    assertEquals(entry, db.executeForObject(JarFile.CLASSPATH_QUERY));
    assertTrue(panel.statementsEditPanel.jTA_statements.getText().startsWith("CALL (CLASS COM.cloudscape.tools.dbclasses).addJar("));
    assertNotNull(main.locationFor(jarFile));

    panel.classExecutePanel.jTF_class.setText("JobMain");
    // The handler is called directly, and the poll below allows JobMain to finish after this call
    // returns.
    panel.classExecutePanel.executeButton_actionPerformed(null);
    for (int i = 0; i < 50 && System.getProperty("jobmain.ran") == null; i++) Thread.sleep(100);
    assertEquals("yes", System.getProperty("jobmain.ran"));

    main.deleteJarFile();
    // No file is left in SYSFILES. The class path may come back empty or null, so the "null" that
    // String.valueOf gives is removed before comparing.
    assertEquals("", query("SELECT FILENAME FROM SYS.SYSFILES"));
    assertEquals("", String.valueOf(db.executeForObject(JarFile.CLASSPATH_QUERY)).replace("null", ""));
    assertNull(main.imagePairs.get(jarFile));
  }

  // New > Alias of the database popup, Delete Alias of the alias popup.
  @Test(timeout = 60000)
  public void createAndDeleteMethodAlias() throws Exception {
    select(db);
    DatabasePopupMenu dbMenu = (DatabasePopupMenu)db.getMenu();
    dbMenu.setMenuReceiver(main);
    dbMenu.menuNewAlias.doClick();
    Alias alias = main.selectedAlias;
    AliasEditor editor = main.tabbedAliasPanel1;
    editor.aliasEditPanel.className1.setText("java.lang.Math");
    editor.aliasEditPanel.methodName1.setText("abs");
    assertTrue(editor.ok());
    assertTrue(editor.statementsEditPanel.jTA_statements.getText().startsWith("CREATE METHOD ALIAS"));
    assertNotNull(main.locationFor(alias));
    // Exactly one alias exists while this one is defined, and none exist after the delete below.
    assertEquals(1, db.getDomainConnection().getAliases().size());
    // Calling the alias with -3 goes through to Math.abs and returns 3, which proves that the
    // alias is bound to the chosen method.
    assertEquals("3;", query("VALUES \"" + alias.getName() + "\"(-3)"));
    AliasPopupMenu popup = (AliasPopupMenu)alias.getMenu();
    popup.setMenuReceiver(main);
    popup.menuDelete.doClick();
    assertEquals(0, db.getDomainConnection().getAliases().size());
    assertEquals("", query("SELECT ALIAS FROM SYS.SYSALIASES WHERE ALIAS = '" + alias.getName() + "'"));
    assertNull(main.imagePairs.get(alias));
  }

  @Test(timeout = 60000)
  public void triggerMadeWithSqlShowsUnderTriggers() throws Exception {
    // Expanding the Triggers group puts trigger nodes in the tree. TR1 and TR2 from setup are
    // elements 0 and 1.
    main.treeControl1.expand(main.locationFor(db.getTriggersGroup()));
    Trigger trigger = (Trigger)db.getTriggers().elementAt(0);
    select(trigger);
    String ddl = main.tabbedTriggerPanel.statementsEditPanel.jTA_statements.getText();
    // The DDL is rebuilt from the trigger's parts, one clause per indented line, and ends with a
    // blank line and the DROP statement.
    assertTrue(ddl, ddl.startsWith("CREATE TRIGGER TR1\n   AFTER DELETE ON PARENT\n   FOR EACH STATEMENT\n   DELETE FROM "));
    assertTrue(ddl.endsWith("\n\nDROP TRIGGER TR1"));
    select((Trigger)db.getTriggers().elementAt(1));
    ddl = main.tabbedTriggerPanel.statementsEditPanel.jTA_statements.getText();
    assertTrue(ddl, ddl.startsWith("CREATE TRIGGER TR2\n   AFTER UPDATE OF CODE ON PARENT\n"));
  }
}
