/*
 * Forwards node expansion events from the tree to DirectoryDialog's treeControl1_nodeExpanded;
 * only expansion is overridden.
 */
package COM.dradevo._119;

import com.inprise.jbcl.view.TreeAdapter;
import com.inprise.jbcl.view.TreeEvent;

class TreeExpandAdapter extends TreeAdapter {
  DirectoryDialog adaptee;

  TreeExpandAdapter(DirectoryDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void nodeExpanded(TreeEvent e) {
    adaptee.treeControl1_nodeExpanded(e);
  }
}
