/*
 * Forwards every item-state change to MethodInspectorPanel.classComboBox_itemStateChanged,
 * unchanged.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ClassComboBoxItemListener implements ItemListener {
  MethodInspectorPanel adaptee;

  ClassComboBoxItemListener(MethodInspectorPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.classComboBox_itemStateChanged(e);
  }
}
