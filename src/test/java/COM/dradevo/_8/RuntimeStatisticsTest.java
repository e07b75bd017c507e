package COM.dradevo._8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RuntimeStatisticsTest {
  @Test
  public void resultSetsNestByIndentAndTotalOverSubnodes() {
    RuntimeStatistics root = new RuntimeStatistics("Statement Text: \n\tq\nJoin ResultSet:\nRows seen = 2\nLeft result set:\n"
      + "\tScan ResultSet for A:\n\tRows seen = 3\n\t\tnext time (milliseconds) = 4\nRight result set:\n\tScan ResultSet for B:\n"
      + "\tRows seen = 5\n");
    assertEquals("Statement Text: q", root.getInspectableString());
    RuntimeStatistics join = (RuntimeStatistics) root.getInspectableChildren().elementAt(0);
    assertEquals(2, join.getInspectableChildren().size());
    assertEquals("Scan ResultSet for A: Rows seen = 3; next time (milliseconds) = 4",
      ((RuntimeStatistics) join.getInspectableChildren().elementAt(0)).getInspectableString());
    root.showTotal();
    assertEquals("Join ResultSet: Rows seen = 10; Left result set:; Right result set:", join.getInspectableString());
    root.showNode();
    assertEquals("Join ResultSet: Rows seen = 2; Left result set:; Right result set:", join.getInspectableString());
    assertNull(new RuntimeStatistics("Statement Text: \n\tcreate table t (a int)\n").getInspectableChildren().elementAt(0));
  }
}
