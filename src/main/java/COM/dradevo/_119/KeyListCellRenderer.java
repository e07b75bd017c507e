package COM.dradevo._119;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a key as "name (type)", e.g. "PK1 (Primary Key)"; other values, such as the no-keys
 * message, as their text.
 */
class KeyListCellRenderer extends DefaultListCellRenderer {
  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean isSelected, boolean hasFocus) {
    if (value instanceof TableKey) {
      TableKey key = (TableKey)value;
      value = key.getName() + " (" + key.getType() + ")";
    }
    return super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
  }
}
