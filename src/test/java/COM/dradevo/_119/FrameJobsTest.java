/*
 * Starts the whole program once through DatabasesApplet.main on an in-memory database with a
 * 60-row table T1, then drives its frame, SQL panel, menus and dialogs from the test thread. Swing
 * work goes through edt, which blocks until the event thread has run it. Work that opens a modal
 * dialog goes through invokeLater, and window then polls for the dialog. The frame, main panel and
 * SQL panel are static and shared, so each test reselects the database first, and tests restore
 * the settings they change.
 */
package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import borland.jbcl.model.GraphLocation;
import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.TreeControl;
import com.objectspace.jgl.Pair;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.BooleanSupplier;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The frame-level jobs, started as DatabasesApplet.main starts them, on a database named on the command line.
public class FrameJobsTest {
  static File home;
  static String db, db2;
  static VisualDatabaseFrame frame;
  static MainPanel main;
  static SqlPanel sql;
  /**
   * System.err as it was before the program started. close() puts it back, because printed stack
   * traces are later found in the program's log file, as errorLogHasOneHeaderPerException shows.
   */
  static PrintStream err = System.err;

  @BeforeClass
  public static void start() throws Exception {
    home = Files.createTempDirectory("home").toFile();
    // Points user.home at the temporary directory and clears Settings.props, so settings and
    // scripts are read and written there afresh.
    System.setProperty("user.home", home.getPath());
    Settings.props = null;
    // The directory's unique name also names the in-memory database.
    db = "memory:" + home.getName();
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection con = DriverManager.getConnection("jdbc:cloudscape:" + db + ";create=true");
    Statement s = con.createStatement();
    s.execute("CREATE TABLE T1 (A INT PRIMARY KEY, B VARCHAR(20))");
    // Sixty rows give queries a known row count, and a four-way join of T1 with itself gives a
    // fetch long enough to stop.
    for (int i = 0; i < 60; i++) s.execute("INSERT INTO T1 VALUES (" + i + ", 'row" + i + "')");
    con.close();
    // db2 is a second, empty database that only the upgrade dialog test opens.
    db2 = db + "b";
    DriverManager.getConnection("jdbc:cloudscape:" + db2 + ";create=true").close();
    // main runs on the event thread. The frame it opens is then found among the showing windows.
    edt(() -> DatabasesApplet.main(new String[] {db}));
    frame = window(VisualDatabaseFrame.class, null);
    main = frame.visualDatabasePanel1;
    sql = main.getTabbedDatabasePanel().databaseEditPanel;
  }

  @AfterClass
  public static void close() throws Exception {
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    System.setErr(err);
  }

  @Before
  public void selectDatabase() throws Exception {
    // Tests may leave a different node selected, so each test starts with db selected in the
    // panel.
    edt(() -> main.selectOpenDatabase(db));
  }

  static void edt(Runnable r) throws Exception {
    // Blocks until r has run on the event thread. An exception thrown inside r comes back wrapped
    // in an InvocationTargetException.
    SwingUtilities.invokeAndWait(r);
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    // Polls up to 200 times at 50 ms, about 10 seconds, and then asserts, so a condition that
    // never holds fails the test instead of hanging it.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  /** The first showing window of the class other than not. */
  static <T extends Window> T window(Class<T> c, Window not) throws Exception {
    // The one-element array lets the lambda hand the found window out.
    Window[] found = new Window[1];
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (c.isInstance(w) && w.isShowing() && w != not) found[0] = w;
      return found[0] != null;
    });
    return c.cast(found[0]);
  }

  /** Runs text in the SQL panel and waits until its history entry is made. */
  static QueryHistory execute(String text) throws Exception {
    // The text is set and executed in a single event-thread task, so the query runs on exactly
    // this text.
    edt(() -> { sql.textArea.setText(text); sql.executeSQL(); });
    Database d = sql.getSelectedDatabase();
    // The query finishes asynchronously. It counts as done once the current history entry holds
    // this text.
    waitFor(() -> d.getCurrentHistory() != null && text.equals(d.getCurrentHistory().getQuery()));
    return d.getCurrentHistory();
  }

  static int rows() {
    return sql.databaseDataPanel.gridData.getRowCount();
  }

  @Test
  public void startShowsSystemNodeAndCommandLineDatabase() {
    assertEquals("Back end", frame.getTitle());
    GraphLocation root = main.treeContainer.getRoot();
    assertEquals("System", ((DbObject) ((Pair) main.treeContainer.get(root)).second).getName());
    assertEquals(db, ((DbObject) ((Pair) main.treeContainer.get(root.getChildren()[0])).second).getName());
    // The command-line database must be saved as the first database to reopen on the next run.
    assertEquals(db, Settings.restoreState().elementAt(0));
  }

  @Test
  public void connectionIsSavedForTheNextRun() throws Exception {
    ConnectionPanel c = main.systemEditPanel1.connectionPanel;
    // ok saves the connection settings. Clearing Settings.props then forces them to be read back
    // from disk.
    edt(() -> { c.setPrefix("jdbc:cloudscape:weblogic:"); c.hostField.setText("dbhost"); main.systemEditPanel1.ok(); });
    Settings.props = null;
    // The saved prefix and host, with no port typed, come back as a single URL prefix with port
    // 7001.
    assertEquals("jdbc:cloudscape:weblogic://dbhost:7001/", Settings.getFullURLPrefix());
    assertEquals("COM.cloudscape.core.WebLogicDriver", new ConnectionSpec().getDriverClassName());
    // Restores the plain prefix, so later tests connect as before.
    edt(() -> { c.setPrefix("jdbc:cloudscape:"); main.systemEditPanel1.ok(); });
    assertEquals("jdbc:cloudscape:", Settings.getFullURLPrefix());
  }

  // The weblogic prefix, against a Derby network server started on localhost in a folder of its own: its
  // database SRVDB opens and shows its tables, and File > Open by Name > List... lists the server's databases.
  @Test
  public void serverDriverOpensAndListsTheServersDatabases() throws Exception {
    // Binding port 0 picks a free port number, which is released at once for the server to take.
    ServerSocket free = new ServerSocket(0);
    String port = "" + free.getLocalPort();
    free.close();
    // Runs the network server in a child JVM with this test's class path, in a temporary working
    // directory where its databases are created.
    Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
      System.getProperty("java.class.path"), "org.apache.derby.drda.NetworkServerControl", "start", "-h", "localhost", "-p", port)
      .directory(Files.createTempDirectory("srv").toFile()).inheritIO().start();
    ConnectionPanel c = main.systemEditPanel1.connectionPanel;
    try {
      Class.forName("COM.cloudscape.core.WebLogicDriver");
      // Retries until the server accepts connections. The first successful connection creates
      // SRVDB.
      waitFor(() -> {
        try {
          DriverManager.getConnection("jdbc:cloudscape:weblogic://localhost:" + port + "/SRVDB;create=true").close();
          return true;
        } catch (Exception e) {
          return false;
        }
      });
      // Builds a Database by hand from the server URL and a spec that names the driver, host and
      // port.
      Database srv = new Database();
      srv.connectionURL = "jdbc:cloudscape:weblogic://localhost:" + port + "/SRVDB";
      srv.connSource = new ConnectionSpec(null, "COM.cloudscape.core.WebLogicDriver", "localhost", port);
      srv.connect();
      srv.getDomainConnection().getConnection().createStatement().execute("CREATE TABLE S (A INT)");
      assertEquals("S", ((Table) srv.getTables().elementAt(0)).getName());
      srv.close();
      edt(() -> { c.setPrefix("jdbc:cloudscape:weblogic:"); c.hostField.setText("localhost"); c.portField.setText(port); main.systemEditPanel1.ok(); });
      // A list panel built after ok reads the saved server settings and must find SRVDB first.
      assertEquals("SRVDB", new DriverDatabaseListPanel().databaseList.get(0));
    } finally {
      // Restores the local prefix and stops the server even when an assertion above fails.
      edt(() -> { c.setPrefix("jdbc:cloudscape:"); main.systemEditPanel1.ok(); });
      server.destroy();
    }
  }

  @Test
  public void preferencesSurviveARestart() throws Exception {
    PreferencesPanel p = main.systemEditPanel1.preferencesPanel;
    edt(() -> { p.autoSaveCheckbox.setSelected(true); main.systemEditPanel1.ok(); });
    Settings.props = null;
    // A new preferences panel must read the saved auto-save flag back after the reload.
    assertTrue(new PreferencesPanel(new EditPanel()).getAutoSave());
    edt(() -> { p.autoSaveCheckbox.setSelected(false); main.systemEditPanel1.ok(); });
    assertFalse(Settings.getAutoSave());
  }

  @Test
  public void informationTabShowsSystemInformation() {
    String info = main.systemEditPanel1.jTA_sysInfo.getText();
    assertTrue(info, info.startsWith("> java COM.cloudscape.tools.sysinfo -l\n") && info.contains(System.getProperty("java.version")));
  }

  @Test
  public void sqlPanelRunsAQueryAndShowsItsRows() throws Exception {
    QueryHistory h = execute("SELECT * FROM T1 ORDER BY A");
    assertEquals(60, rows());
    assertEquals("row0", sql.databaseDataPanel.gridData.get(0, 1));
    assertTrue(h.getStatus(), h.getStatus().contains("Total Rows: 60"));
  }

  // BIT(8) and BIT VARYING(16) values, of one and two bytes, get the hex painters.
  @Test
  public void bitValuesShowAsHex() throws Exception {
    execute("VALUES (CAST(X'01' AS BIT(8)), CAST(X'0102' AS BIT VARYING(16)))");
    GridControl grid = sql.databaseDataPanel.gridData;
    // Both columns get a HexCellEditor. Their byte arrays format as 01 and 01 02, which gives the
    // expected string.
    for (int i = 0; i < 2; i++) assertTrue(grid.getColumnView(i).getItemEditor() instanceof HexCellEditor);
    assertEquals("01 01 02", BitVaryingPainter.createFormattedHex((byte[]) grid.get(0, 0)) + " "
      + BitVaryingPainter.createFormattedHex((byte[]) grid.get(0, 1)));
  }

  @Test
  public void backAndForwardWalkTheHistory() throws Exception {
    execute("SELECT * FROM T1 WHERE A < 5");
    execute("SELECT * FROM T1 WHERE A < 2");
    // back puts the earlier query into the text area and reruns it, giving its 5 rows.
    edt(() -> sql.back());
    assertEquals("SELECT * FROM T1 WHERE A < 5", sql.textArea.getText());
    assertEquals(5, rows());
    edt(() -> sql.forward());
    assertEquals("SELECT * FROM T1 WHERE A < 2", sql.textArea.getText());
    assertEquals(2, rows());
  }

  @Test
  public void stopEndsALongFetch() throws Exception {
    // Stop is clicked in the same event task that starts the query, so it arrives while the fetch
    // is running.
    edt(() -> { sql.textArea.setText("SELECT * FROM T1 A, T1 B, T1 C, T1 D"); sql.executeSQL(); sql.databaseDataPanel.buttonStop.doClick(); });
    Database d = sql.getSelectedDatabase();
    // The stopped query still records a history entry, and its status ends with the stop message.
    waitFor(() -> d.getCurrentHistory() != null && d.getCurrentHistory().getQuery().contains("T1 D"));
    assertTrue(d.getCurrentHistory().getStatus().endsWith("Query execution stopped"));
    // The full join has 60^4 = 12,960,000 rows, so any smaller count proves that the fetch ended
    // early.
    assertTrue(rows() < 60 * 60 * 60 * 60);
  }

  @Test
  public void scriptIsSavedAndOpenedAgain() throws Exception {
    // fileSave writes to scriptDirectory and scriptFile directly, without showing a dialog.
    edt(() -> { sql.textArea.setText("SELECT A\nFROM T1"); sql.scriptDirectory = home.getPath(); sql.scriptFile = "s.sql"; sql.fileSave(); });
    // Line breaks in the text are written to the file as CRLF.
    assertEquals("SELECT A\r\nFROM T1", new String(Files.readAllBytes(new File(home, "s.sql").toPath())));
    // fileOpen shows a modal FileDialog, so it is posted with invokeLater and the dialog is then
    // answered from this thread.
    SwingUtilities.invokeLater(() -> sql.fileOpen());
    FileDialog fd = window(FileDialog.class, null);
    edt(() -> { fd.setDirectory(home.getPath()); fd.setFile("s.sql"); fd.setVisible(false); });
    // The reopened text keeps the CRLF line break read from disk.
    waitFor(() -> sql.textArea.getText().equals("SELECT A\r\nFROM T1"));
  }

  // Save As writes the file under the name chosen, with the text's accented letters.
  @Test
  public void saveAsKeepsTheNameAndTheText() throws Exception {
    edt(() -> sql.textArea.setText("VALUES 'é'"));
    SwingUtilities.invokeLater(() -> sql.fileSaveAs());
    FileDialog fd = window(FileDialog.class, null);
    // The chosen file name contains two dots and is expected to be used unchanged.
    edt(() -> { fd.setDirectory(home.getPath()); fd.setFile("v.2.sql"); fd.setVisible(false); });
    File f = new File(home, "v.2.sql");
    // Waits until the file has content, because the save happens after the dialog returns.
    waitFor(() -> f.length() > 0);
    // The bytes are decoded with the default charset, and the text, accented letter included, must
    // match.
    assertEquals("VALUES 'é'", new String(Files.readAllBytes(f.toPath())));
  }

  @Test
  public void errorsShowInTheErrorDialog() throws Exception {
    // Uses invokeLater rather than edt, because the modal error dialog would otherwise block the
    // event task this thread waits on.
    SwingUtilities.invokeLater(() -> { sql.textArea.setText("UPDATE T1 SET B = B WHERE A = 0;\nSELECT * FROM NO_SUCH_TABLE"); sql.executeSQL(); });
    ErrorDialog e = window(ErrorDialog.class, null);
    assertTrue(e.textArea1.getText(), e.textArea1.getText().contains("NO_SUCH_TABLE"));
    // The first statement succeeds, so the status bar names statement 2 as the point where
    // processing stopped.
    assertEquals("Processing stopped, error in statement number 2.", ((JLabel) sql.getStatusBar().getComponent(0)).getText());
    edt(() -> e.dispose());
  }

  @Test
  public void errorLogHasOneHeaderPerException() throws Exception {
    // Only the part of the log written after its current length is examined, so earlier log
    // content does not count.
    File log = new File(Settings.logFileName());
    long before = log.length();
    new Exception("logged").printStackTrace();
    String added = new String(Files.readAllBytes(log.toPath())).substring((int) before);
    // Splitting on the header gives two parts when exactly one header was written.
    assertEquals(2, added.split("\\*\\*\\*\\*\\* Error occurred on ").length);
    assertTrue(added.contains("java.lang.Exception: logged") && added.contains("\tat "));
  }

  @Test
  public void inspectorOpensOnAResultCellAndRunsAMethod() throws Exception {
    execute("SELECT B FROM T1 WHERE A = 7");
    SwingUtilities.invokeLater(() -> sql.databaseDataPanel.buttonInspect.doClick());
    PanelDialog d = window(PanelDialog.class, null);
    MethodInspectorPanel m = (MethodInspectorPanel) d.panel1;
    TreeControl cells = m.inspectPanel.treeControl1, methods = m.methodsTree;
    // Focuses the first cell of the result, which holds row7.
    edt(() -> cells.setSubfocus(cells.getRoot().getChildren()[0]));
    edt(() -> {
      for (GraphLocation l : methods.getRoot().getChildren())
        if (methods.get(l).toString().equals("toUpperCase()")) methods.setSubfocus(l);
      m.executeButton.doClick();
    });
    // The returned value is shown quoted, as "ROW7".
    assertEquals("\"ROW7\"", m.returnedInspectPanel.getAllStringValues().trim());
    edt(() -> d.dispose());
  }

  @Test(timeout = 60000)
  public void standAloneInspectorOpensItsSampleAsAskedFor() throws Exception {
    // With both arguments false, the launcher shows its sample in a PanelFrame.
    ObjectInspectorLauncher.main(new String[] {"false", "false"});
    PanelFrame f = window(PanelFrame.class, null);
    ObjectTreePanel tree = (ObjectTreePanel) f.panel1;
    assertTrue(tree.getAllStringValues(), tree.getAllStringValues().startsWith("COM.cloudscape.ui.ObjectInspectTest"));
    edt(() -> f.dispose());
  }

  // "false true" asks for a modeless dialog: it stays until it is closed, and then takes its hidden owner along.
  @Test(timeout = 60000)
  public void standAloneInspectorDialogStaysUntilClosed() throws Exception {
    ObjectInspectorLauncher.main(new String[] {"false", "true"});
    PanelDialog d = window(PanelDialog.class, null);
    edt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
    // Closing the dialog must dispose its owner as well, so the owner stops being displayable.
    waitFor(() -> !d.getOwner().isDisplayable());
  }

  @Test
  public void detailsOnlyHidesTheTreeUntilUnticked() throws Exception {
    // Details Only works as a toggle: the first click hides the tree and the second shows it
    // again.
    edt(() -> frame.menuViewDetails.doClick());
    assertFalse(main.treePanel.isShowing());
    edt(() -> frame.menuViewDetails.doClick());
    assertTrue(main.treePanel.isShowing());
  }

  @Test
  public void helpOpensTheHelpPage() throws Exception {
    edt(() -> frame.showSysVisualDocs());
    DocumentFrame viewer = window(DocumentFrame.class, null);
    JEditorPane page = (JEditorPane) viewer.iCEBrowser1.getViewport().getView();
    waitFor(() -> page.getText().contains("Back end Help"));
    edt(() -> viewer.dispose());
    // The security manager is cleared after the help page, so it does not restrict the tests that
    // follow.
    System.setSecurityManager(null);
  }

  @Test
  public void aboutShowsProductAndVersion() throws Exception {
    SwingUtilities.invokeLater(() -> frame.showAbout());
    AboutDialog about = window(AboutDialog.class, null);
    assertEquals("Version 1.0", about.versionLabel.getText());
    edt(() -> about.dispose());
  }

  @Test
  public void newWindowOpensASecondAndClosingItKeepsTheFirst() throws Exception {
    edt(() -> frame.newWindow());
    // The second frame is the showing VisualDatabaseFrame that is not frame itself.
    VisualDatabaseFrame second = window(VisualDatabaseFrame.class, frame);
    assertEquals(db, second.visualDatabasePanel1.getDatabaseNames()[0]);
    // Closing the second window disposes only that window. openWindows then drops back to 1.
    edt(() -> second.shutdownOnExit());
    assertFalse(second.isDisplayable());
    assertTrue(frame.isShowing());
    assertEquals(1, VisualDatabaseFrame.openWindows);
  }

  @Test
  public void sqlTabShowsTheObjectsDdl() {
    // A View built in memory, which is never saved, is enough for the SQL tab to produce its DDL.
    View v = new View("V1");
    v.setDatabase(sql.getSelectedDatabase());
    v.setQueryText("SELECT A FROM T1");
    StatementsEditPanel p = new StatementsEditPanel();
    p.setDomain(v);
    assertEquals("CREATE VIEW V1\n   AS SELECT A FROM T1\n\nDROP VIEW V1", p.jTA_statements.getText());
  }

  @Test
  public void editMenuActsOnTheFocusedText() throws Exception {
    edt(() -> {
      sql.textArea.setText("SELECT 1");
      // A focus-gained event makes the text area the target of the Edit menu's actions.
      sql.textArea.dispatchEvent(new FocusEvent(sql.textArea, FocusEvent.FOCUS_GAINED));
      frame.selectAllMenu.doClick();
      frame.deleteMenu.doClick();
    });
    assertEquals("", sql.textArea.getText());
  }

  @Test
  public void upgradeDialogOpensTheDatabaseUnderItsName() throws Exception {
    edt(() -> {
      DatabaseUpgradeDialog d = new DatabaseUpgradeDialog(frame);
      d.setVisualDatabasePanel(main);
      d.setDatabaseName(db2);
      // upgrade opens db2 in the panel under its own name.
      d.upgrade();
    });
    assertTrue(main.alreadyOpen(db2));
  }
}
