/*
 * Passes each content change in the main panel's graph model to
 * MainPanel.treeContainer_modelContentChanged; other graph model events keep the adapter's empty
 * handling.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphModelAdapter;
import borland.jbcl.model.GraphModelEvent;

/**
 * Listener for when the VisualDatabasePanel's GraphModel changes
 */
class TreeContainerModelListener extends GraphModelAdapter {
  MainPanel adaptee;

  TreeContainerModelListener(MainPanel adaptee) {
    this.adaptee=adaptee;
  }

  public void modelContentChanged(GraphModelEvent e) {
    adaptee.treeContainer_modelContentChanged(e);
  }

}
