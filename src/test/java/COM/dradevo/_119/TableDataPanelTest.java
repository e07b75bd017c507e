package COM.dradevo._119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import borland.jbcl.model.WritableMatrixModel;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JTable;
import org.junit.Test;

// The Data tab of a table (TB5): load 1000 rows, load all, insert, edit and delete in the grid, save.
public class TableDataPanelTest {
  @Test
  public void loadEditAndSaveRows() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    Connection c = DriverManager.getConnection("jdbc:cloudscape:memory:tdp;create=true", "", "");
    Statement st = c.createStatement();
    st.execute("create table T (ID int primary key, NAME varchar(20), D date)");
    PreparedStatement ps = c.prepareStatement("insert into T values (?, ?, null)");
    for (int i = 0; i < 1500; i++) {
      ps.setInt(1, i);
      ps.setString(2, "n" + i);
      ps.addBatch();
    }
    ps.executeBatch();

    MainPanel main = new MainPanel();
    main.openDatabase("memory:tdp");
    Table table = null;
    for (Object t : ((Database)main.databases.elementAt(0)).getTables())
      if (((Table)t).getName().equals("T")) table = (Table)t;
    TableTabsEditPanel tabs = new TableTabsEditPanel();
    main.add(tabs);
    tabs.setTable(table);
    TableDataPanel data = tabs.dataSQLEditPanel;
    data.becameVisible();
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
    ResultSet rs = st.executeQuery("select ID, NAME, D from T where ID in (1, 2, 5000) order by ID");
    String rows = "";
    while (rs.next()) rows += rs.getInt(1) + " " + rs.getString(2) + " " + rs.getDate(3) + ";";
    assertEquals("1 edited 2001-02-03;5000 new null;", rows);
  }
}
