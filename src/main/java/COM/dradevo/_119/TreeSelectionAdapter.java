/*
 * Binds one DirectoryDialog as the target of graph selection events, so its handler runs whenever
 * the tree's selection changes.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;

/**
 * Forwards tree selection changes to treeControl1_selectionChanged on DirectoryDialog.
 */
class TreeSelectionAdapter extends GraphSelectionAdapter {
  DirectoryDialog adaptee;

  TreeSelectionAdapter(DirectoryDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(GraphSelectionEvent e) {
    adaptee.treeControl1_selectionChanged(e);
  }
}
