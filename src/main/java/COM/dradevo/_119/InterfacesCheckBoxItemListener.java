/*
 * Item listener that passes every state change to the given MethodInspectorPanel's
 * interfacesCheckBox_itemStateChanged.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;

class InterfacesCheckBoxItemListener implements java.awt.event.ItemListener
 {
  MethodInspectorPanel adaptee;

  InterfacesCheckBoxItemListener(MethodInspectorPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.interfacesCheckBox_itemStateChanged(e);
  }
}
