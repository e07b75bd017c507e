package COM.dradevo._119;

import static org.junit.Assert.*;

import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.LinkedTreeNode;
import com.objectspace.jgl.Pair;
import java.awt.Rectangle;
import java.sql.DriverManager;
import javax.swing.JTree;
import org.junit.Test;

// Browsing the object tree (T1, T2): a group loads its objects when it expands, and a move the
// panel refuses (its edits cannot be finished) keeps the current node.
public class MainPanelTreeTest {
  @Test(timeout = 60000)
  public void expandLoadsTablesAndRefusedMoveStaysPut() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    DriverManager.getConnection("jdbc:cloudscape:memory:maintree;create=true", "", "").createStatement()
        .execute("create table T1 (I int)");
    boolean[] refuse = {false};
    MainPanel main = new MainPanel() {
      public boolean finishEdits() { return !refuse[0]; }
    };
    main.openDatabase("memory:maintree");
    Database db = (Database)main.databases.elementAt(0);
    assertSame(db, main.selectedDomain);
    LinkedTreeNode tables = (LinkedTreeNode)main.locationFor(db.getTablesGroup());
    main.treeControl1.expand(tables);
    assertTrue(main.treeControl1.isExpanded(tables));
    Pair first = (Pair)main.treeControl1.get(tables.getFirstChild());
    assertEquals("T1", ((Table)first.second).getName());

    refuse[0] = true;
    GraphLocation dbNode = main.treeControl1.getSubfocus();
    JTree jtree = (JTree)main.treeControl1.getViewport().getView();
    Rectangle r = main.treeControl1.getNodeRect(tables);
    jtree.setSelectionRow(jtree.getClosestRowForLocation(r.x, r.y)); // a click on Tables
    main.treeControl1.setSubfocus(tables);
    assertSame(dbNode, main.treeControl1.getSubfocus());
    assertSame(db, main.selectedDomain);
    refuse[0] = false;
    main.treeControl1.setSubfocus(tables);
    assertSame(db.getTablesGroup(), main.selectedDomain);
  }

  // The first stored statement of a database goes under a group that was opened empty; it gets a row.
  @Test(timeout = 60000)
  public void firstObjectOfAnEmptyGroupShows() throws Exception {
    Class.forName("COM.cloudscape.core.JDBCDriver");
    DriverManager.getConnection("jdbc:cloudscape:memory:emptygroup;create=true", "", "").close();
    MainPanel main = new MainPanel();
    main.openDatabase("memory:emptygroup");
    main.newStoredStatement();
    assertNotNull(main.treeControl1.getNodeRect(main.locationFor(main.selectedStoredStatement)));
  }
}
