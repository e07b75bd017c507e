/*
 * Passes each mouse-release event to the gridData handler of the QueryResultPanel this adapter was
 * built with.
 */
package COM.dradevo._119;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GridMouseAdapter extends MouseAdapter {
	QueryResultPanel adaptee;

	GridMouseAdapter(QueryResultPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.gridData_mouseReleased(e);
	}
}
