/*
 * One object is both the renderer and the editor for ColumnCell values. Rendering passes the
 * value's text to a shared DefaultTableCellRenderer, and editing reuses one JComboBox, refilled
 * from each cell.
 */
package COM.dradevo._119;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a ColumnCell as its text and edits it in a combo box of its choices; the edited value is
 * the chosen or typed String.
 */
public class ColumnRenderer extends DefaultCellEditor implements TableCellRenderer {
  DefaultTableCellRenderer textRenderer = new DefaultTableCellRenderer();

  public ColumnRenderer() {
    super(new JComboBox());
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // String.valueOf gives the ColumnCell's toString, which is "" when its value is null.
    return textRenderer.getTableCellRendererComponent(table, String.valueOf(value), isSelected, hasFocus, row, column);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    // The cast assumes only ColumnCell values reach this editor; any other value throws
    // ClassCastException.
    ColumnCell cell = (ColumnCell)value;
    JComboBox combo = (JComboBox)getComponent();
    // A fresh model for each edit keeps one cell's choices from carrying over to the next.
    combo.setModel(new DefaultComboBoxModel(cell.choices));
    combo.setEditable(cell.editable);
    return super.getTableCellEditorComponent(table, cell.toString(), isSelected, row, column);
  }
}
