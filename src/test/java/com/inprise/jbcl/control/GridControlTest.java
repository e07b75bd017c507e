package com.inprise.jbcl.control;

import static org.junit.Assert.*;

import COM.dradevo._119.MatrixModel;
import borland.jbcl.model.BasicMatrixContainer;
import java.awt.EventQueue;
import java.util.concurrent.CountDownLatch;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.Test;

public class GridControlTest {
  GridControl grid = new GridControl();
  JTable table = (JTable)grid.getViewport().getView();

  // As DatabaseSession fills a query result: rows go into the program's MatrixModel, then fireEvent.
  @Test
  public void showsTheRowsAQueryAdds() throws Exception {
    MatrixModel model = new MatrixModel(10, 2);
    grid.setModel(model);
    for (int i = 0; i < 3; i++) {
      model.addRow();
      model.set(i, 1, "v" + i);
    }
    model.fireEvent();
    EventQueue.invokeAndWait(() -> {});
    assertEquals(3, table.getRowCount());
    assertEquals("v2", table.getValueAt(2, 1));
  }

  // TableDataPanel.saveData posts the open edit with endEdit and saves nothing when the model refuses it.
  @Test
  public void editIsWrittenBackOrStaysOpenWhenRefused() throws Exception {
    BasicMatrixContainer model = new BasicMatrixContainer() {
      public void set(int row, int column, Object data) {
        if ("bad".equals(data)) throw new IllegalArgumentException("Not valid");
        super.set(row, column, data);
      }
    };
    model.setItems(new String[][] {{"a"}});
    grid.setModel(model);
    EventQueue.invokeAndWait(() -> {});
    table.editCellAt(0, 0);
    ((JTextField)table.getEditorComponent()).setText("b");
    grid.endEdit();
    assertEquals("b", model.get(0, 0));
    table.editCellAt(0, 0);
    ((JTextField)table.getEditorComponent()).setText("bad");
    try {
      grid.endEdit();
      fail();
    } catch (IllegalArgumentException expected) {}
    assertTrue(table.isEditing());
    assertEquals("b", model.get(0, 0));
  }

  // At start-up QueryResultPanel.clearDataGrid runs on the main thread while the event thread may be drawing the grid.
  @Test
  public void offTheEventThreadTheTableChangesOnlyThere() throws Exception {
    CountDownLatch hold = new CountDownLatch(1);
    EventQueue.invokeLater(() -> { try { hold.await(); } catch (InterruptedException e) {} });
    grid.setItems(new String[][] {{"a", "b"}});
    int before = table.getColumnCount();
    hold.countDown();
    EventQueue.invokeAndWait(() -> {});
    assertEquals(0, before);
    assertEquals(2, table.getColumnCount());
  }
}
