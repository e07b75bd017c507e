package borland.jbcl.model;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class BasicMatrixSelectionTest {
  // QueryResultPanel enables Inspect on the exact codes each listener method receives.
  @Test
  public void changesReachTheirListenerMethodWithTheProgramsCodes() {
    final Vector seen = new Vector();
    BasicMatrixSelection s = new BasicMatrixSelection();
    s.addSelectionListener(new MatrixSelectionListener() {
      public void selectionChanged(MatrixSelectionEvent e) { seen.addElement("all " + e.getChange() + " " + e.getSelection().getCount()); }
      public void selectionItemChanged(MatrixSelectionEvent e) { seen.addElement("item " + e.getChange()); }
      public void selectionRangeChanged(MatrixSelectionEvent e) { seen.addElement("range " + e.getChange()); }
    });
    s.add(new MatrixLocation(0, 0));
    s.remove(new MatrixLocation(0, 0));
    s.addRange(new MatrixLocation(2, 1), new MatrixLocation(1, 0));
    s.removeAll();
    s.set(new MatrixLocation[] {new MatrixLocation(3, 0)});
    assertEquals("[item 4097, item 4098, range 8193, all 12289 0, all 12290 1]", seen.toString());
  }

  @Test
  public void rangeSelectsEveryCellBetweenTheCorners() {
    BasicMatrixSelection s = new BasicMatrixSelection(new MatrixLocation[] {new MatrixLocation(1, 1)});
    s.addRange(new MatrixLocation(2, 1), new MatrixLocation(1, 0));
    assertEquals(4, s.getCount());
    assertTrue(s.contains(new MatrixLocation(2, 0)));
  }
}
