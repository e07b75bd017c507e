/*
 * Passes graph selection changes to the main panel's tree control handler, acting as that
 * control's selection listener.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;

class TreeControlSelectionAdapter extends GraphSelectionAdapter {
  MainPanel adaptee;

  TreeControlSelectionAdapter(MainPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void selectionChanged(GraphSelectionEvent e) {
    adaptee.treeControl1_selectionChanged(e);
  }
}
