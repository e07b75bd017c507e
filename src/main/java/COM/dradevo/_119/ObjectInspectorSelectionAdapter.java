/*
 * Relays each graph selection change to the method inspector panel's
 * objectInspectorPanel1_selectionChanged handler, and keeps only that panel.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;

class ObjectInspectorSelectionAdapter extends GraphSelectionAdapter {
  MethodInspectorPanel adaptee;

  ObjectInspectorSelectionAdapter (MethodInspectorPanel adaptee)
  {
    this.adaptee = adaptee;
  }
  public void selectionChanged(GraphSelectionEvent e)
  {
    adaptee.objectInspectorPanel1_selectionChanged(e);
  }
}
