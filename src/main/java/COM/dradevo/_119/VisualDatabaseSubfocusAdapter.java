/*
 * Forwards subfocus-changing events from MainPanel's tree to treeControl1_subfocusChanging; a
 * VetoException thrown there passes through, letting the handler block the move.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphSubfocusAdapter;
import borland.jbcl.model.GraphSubfocusEvent;
import borland.jbcl.util.VetoException;

class VisualDatabaseSubfocusAdapter extends GraphSubfocusAdapter {
  MainPanel adaptee;

  VisualDatabaseSubfocusAdapter(MainPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void subfocusChanging (GraphSubfocusEvent e)
    throws VetoException
  {
    adaptee.treeControl1_subfocusChanging(e);
  }
}
