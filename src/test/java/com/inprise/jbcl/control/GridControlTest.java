package com.inprise.jbcl.control;

import static org.junit.Assert.*;

import COM.dradevo._119.MatrixModel;
import borland.jbcl.model.BasicMatrixContainer;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.Test;

public class GridControlTest {
  GridControl grid = new GridControl();
  JTable table = (JTable)grid.getViewport().getView();

  // As DatabaseSession fills a query result: rows go into the program's MatrixModel, then fireEvent.
  @Test
  public void showsTheRowsAQueryAdds() {
    MatrixModel model = new MatrixModel(10, 2);
    grid.setModel(model);
    for (int i = 0; i < 3; i++) {
      model.addRow();
      model.set(i, 1, "v" + i);
    }
    model.fireEvent();
    assertEquals(3, table.getRowCount());
    assertEquals("v2", table.getValueAt(2, 1));
  }

  // TableDataPanel.saveData posts the open edit with endEdit and saves nothing when the model refuses it.
  @Test
  public void editIsWrittenBackOrStaysOpenWhenRefused() {
    BasicMatrixContainer model = new BasicMatrixContainer() {
      public void set(int row, int column, Object data) {
        if ("bad".equals(data)) throw new IllegalArgumentException("Not valid");
        super.set(row, column, data);
      }
    };
    model.setItems(new String[][] {{"a"}});
    grid.setModel(model);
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
}
