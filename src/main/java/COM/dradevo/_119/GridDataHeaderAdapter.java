/*
 * Passes each header-item click to the QueryResultPanel's gridData_headerItemClicked; other
 * HeaderAdapter callbacks are not overridden here.
 */
package COM.dradevo._119;

import com.inprise.jbcl.view.HeaderAdapter;
import com.inprise.jbcl.view.HeaderEvent;

class GridDataHeaderAdapter extends HeaderAdapter {
  QueryResultPanel adaptee;

  GridDataHeaderAdapter(QueryResultPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void headerItemClicked(HeaderEvent e) {
    adaptee.gridData_headerItemClicked(e);
  }
}
