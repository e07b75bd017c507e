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
}
