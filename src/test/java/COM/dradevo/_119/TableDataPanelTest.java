package COM.dradevo._119;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import borland.jbcl.model.WritableMatrixModel;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;

// The Data tab of a table (TB5): load 1000 rows, load all, insert, edit and delete in the grid, save; a refused date.
public class TableDataPanelTest {
  static Statement st;

  @BeforeClass
  public static void createTable() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection c = DriverManager.getConnection("jdbc:cloudscape:memory:tdp;create=true", "", "");
    st = c.createStatement();
    st.execute("create table T (ID int primary key, NAME varchar(20), D date)");
    PreparedStatement ps = c.prepareStatement("insert into T values (?, ?, null)");
    for (int i = 0; i < 1500; i++) {
      ps.setInt(1, i);
      ps.setString(2, "n" + i);
      ps.addBatch();
    }
    ps.executeBatch();
  }

  /** The Data tab of table name, shown, in a new MainPanel on the database. */
  static TableDataPanel dataTab(String name) throws Exception {
    MainPanel main = new MainPanel();
    main.openDatabase("memory:tdp");
    Table table = null;
    for (Object t : ((Database)main.databases.elementAt(0)).getTables())
      if (((Table)t).getName().equals(name)) table = (Table)t;
    TableTabsEditPanel tabs = new TableTabsEditPanel();
    main.add(tabs);
    tabs.setTable(table);
    TableDataPanel data = tabs.dataSQLEditPanel;
    data.becameVisible();
    EventQueue.invokeAndWait(() -> {});  // the grid takes its rows on the event thread
    return data;
  }

  static String rows(String where) throws Exception {
    ResultSet rs = st.executeQuery("select ID, NAME, D from T where " + where + " order by ID");
    String rows = "";
    while (rs.next()) rows += rs.getInt(1) + " " + rs.getString(2) + " " + rs.getDate(3) + ";";
    return rows;
  }

  @Test
  public void loadEditAndSaveRows() throws Exception {
    TableDataPanel data = dataTab("T");
    WritableMatrixModel grid = (WritableMatrixModel)data.gridControl1.getModel();
    assertEquals(1000, grid.getRowCount());
    data.loadAllButton_actionPerformed(null);
    assertEquals(1500, grid.getRowCount());

    data.gridControl1.set(1, 1, "edited");
    data.gridControl1.set(1, 2, "2001-02-03");
    JTable cells = (JTable)data.gridControl1.getViewport().getView();
    cells.changeSelection(2, 0, false, false);  // a click on row 2
    data.deleteButton_actionPerformed(null);
    cells.changeSelection(0, 0, false, false);
    data.insertButton_actionPerformed(null);
    data.gridControl1.set(0, 0, "5000");
    data.gridControl1.set(0, 1, "new");
    data.saveButton_actionPerformed(null);

    assertFalse(data.hasEdits());
    assertEquals("1 edited 2001-02-03;5000 new null;", rows("ID in (1, 2, 5000)"));
  }

  // Save while a cell holds a date its format refuses: the format is shown, the edit stays and the date is not written.
  @Test
  public void refusedDateOnSaveShowsTheFormat() throws Exception {
    Vector errors = new Vector();
    Thread answer = DatabaseObjectJobsTest.answerDialogs(errors);
    TableDataPanel data = dataTab("T");
    JTable cells = (JTable)data.gridControl1.getViewport().getView();
    cells.changeSelection(3, 2, false, false);
    for (KeyListener key : cells.getKeyListeners())  // the first key typed
      key.keyPressed(new KeyEvent(cells, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_3, '3'));
    assertTrue(cells.editCellAt(3, 2));
    ((JTextField)cells.getEditorComponent()).setText("3 May");
    data.saveButton_actionPerformed(null);
    answer.interrupt();
    assertTrue(errors.toString(), errors.toString().startsWith("[Date format is yyyy-mm-dd"));
    assertTrue(cells.isEditing() && data.hasEdits());
    Object id = data.gridControl1.get(3, 0);
    assertEquals(id + " n" + id + " null;", rows("ID = " + id));
  }

  // A table whose name holds a space: an edit of its rows is saved.
  @Test
  public void tableWithASpacedNameSavesAnEdit() throws Exception {
    st.execute("create table \"MY T\" (ID int primary key, NAME varchar(9))");
    st.execute("insert into \"MY T\" values (1, 'old')");
    TableDataPanel data = dataTab("MY T");
    data.gridControl1.set(0, 1, "new");
    Vector errors = new Vector();
    Thread answer = DatabaseObjectJobsTest.answerDialogs(errors);
    data.saveButton_actionPerformed(null);
    answer.interrupt();
    assertEquals("[]", errors.toString());
    ResultSet rs = st.executeQuery("select NAME from \"MY T\"");
    assertTrue(rs.next() && rs.getString(1).equals("new"));
  }

  // The pixels of a cell of the grid as it paints them.
  static int[] paint(JTable cells, int row, int column) {
    Component cell = cells.prepareRenderer(cells.getCellRenderer(row, column), row, column);
    cell.setSize(100, 20);
    BufferedImage image = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
    cell.paint(image.getGraphics());
    return image.getRGB(0, 0, 100, 20, null, 0, 100);
  }

  // A BIT VARYING cell shows its hex on every paint (a repaint after another window was over it), not on the first only.
  @Test
  public void bitVaryingCellShowsItsHexOnEveryPaint() throws Exception {
    st.execute("create table B (ID int primary key, V bit varying(16))");
    st.execute("insert into B values (1, X'01FF'), (2, null)");
    JTable cells = (JTable)dataTab("B").gridControl1.getViewport().getView();
    int[] empty = paint(cells, 1, 1), hex = paint(cells, 0, 1);
    assertFalse(Arrays.equals(empty, hex));
    assertArrayEquals(hex, paint(cells, 0, 1));
  }
}
