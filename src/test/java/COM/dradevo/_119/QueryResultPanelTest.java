package COM.dradevo._119;

import static org.junit.Assert.*;

import com.inprise.jbcl.control.GridControl;
import java.awt.event.MouseEvent;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JTable;
import org.junit.Test;

// A query's rows in the result grid: sorting by a column, a row-header click selecting the row,
// Inspect following the selection and inspecting the selected cells by column.
public class QueryResultPanelTest {
  private static void click(JComponent c, int x, int y) {
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
  }

  @Test
  public void gridOfAQueryResult() throws Exception {
    ResultSet rs = DriverManager.getConnection("jdbc:derby:memory:qrpanel;create=true").createStatement()
        .executeQuery("select tablename, tabletype from sys.systables where tablename like 'SYSC%' order by 1");
    QueryResult result = new QueryResult(rs, 1000);
    result.fetchMoreRows(rs, 1000, new MatrixModel(10, 2), null);
    QueryResultPanel panel = new QueryResultPanel(null);
    panel.setDataUsingPassedResultSet(result);
    java.awt.EventQueue.invokeAndWait(() -> {});
    GridControl grid = panel.gridData;
    JTable cells = (JTable)grid.getViewport().getView();
    int n = result.getRowCount();
    assertEquals(n, grid.getRowCount());
    Object firstName = grid.get(0, 0);

    click(cells.getTableHeader(), 5, 5);
    click(cells.getTableHeader(), 5, 5);
    assertEquals(firstName, grid.get(n - 1, 0));

    click((JComponent)grid.getRowHeader().getView(), 5, cells.getRowHeight() + 2);
    assertEquals("[(1,0), (1,1)]", Arrays.toString(grid.getSelection().getAll()));
    Vector nodes = new SelectedObjects(grid).getChildren();
    assertEquals("TABLETYPE", ((InspectNode)nodes.elementAt(1)).getName());

    cells.changeSelection(0, 0, false, false);
    cells.changeSelection(0, 0, true, false);
    assertFalse(panel.buttonInspect.isEnabled());
    cells.changeSelection(0, 1, true, false);
    assertTrue(panel.buttonInspect.isEnabled());
  }
}
