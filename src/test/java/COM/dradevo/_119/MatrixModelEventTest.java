package COM.dradevo._119;

import static org.junit.Assert.*;

import borland.jbcl.model.MatrixModelAdapter;
import borland.jbcl.model.MatrixModelEvent;
import java.util.Vector;
import org.junit.Test;

public class MatrixModelEventTest {
  // The program's MatrixModel fires change 18 (a row added) through JBCL's multicaster when its slots run out.
  @Test
  public void rowsAddedReachModelStructureChanged() {
    final Vector seen = new Vector();
    MatrixModel m = new MatrixModel(2, 3);
    m.addModelListener(new MatrixModelAdapter() {
      public void modelStructureChanged(MatrixModelEvent e) { seen.addElement(e.getChange() + "@" + e.getLocation().row); }
      public void modelContentChanged(MatrixModelEvent e) { seen.addElement("content"); }
    });
    m.addRow();
    assertTrue(seen.isEmpty());
    m.addRow();
    assertEquals("[18@3]", seen.toString());
  }

  // Removing a column keeps the others, each moved to its new place.
  @Test
  public void removeColumnKeepsTheOtherColumns() {
    MatrixModel m = new MatrixModel(1, 3);
    m.set(0, 0, "a");
    m.set(0, 2, "c");
    m.removeColumn(1);
    assertEquals(2, m.getColumnCount());
    assertEquals("a", m.get(0, 0));
    assertEquals("c", m.get(0, 1));
  }
}
