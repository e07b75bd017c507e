package COM.dradevo._119;

import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;

/**
 * Forwards tree selection changes to treeControl1_selectionChanged on _1478.
 */
class TreeSelectionAdapter extends GraphSelectionAdapter {
  _1478 adaptee;

  TreeSelectionAdapter(_1478 adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(GraphSelectionEvent e) {
    adaptee.treeControl1_selectionChanged(e);
  }
}
