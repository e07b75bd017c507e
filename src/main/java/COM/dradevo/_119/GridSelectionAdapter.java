package COM.dradevo._119;

import borland.jbcl.model.MatrixSelectionAdapter;
import borland.jbcl.model.MatrixSelectionEvent;

/**
 * Forwards all three matrix selection callbacks to the matching gridData_ handlers on the QueryResultPanel
 * adaptee.
 */
class GridSelectionAdapter extends MatrixSelectionAdapter {
  QueryResultPanel adaptee;

  GridSelectionAdapter(QueryResultPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(MatrixSelectionEvent e) {
    adaptee.gridData_selectionChanged(e);
  }
  public void selectionItemChanged(MatrixSelectionEvent e) {
    adaptee.gridData_selectionItemChanged(e);
  }
  public void selectionRangeChanged(MatrixSelectionEvent e) {
    adaptee.gridData_selectionRangeChanged(e);
  }
}
