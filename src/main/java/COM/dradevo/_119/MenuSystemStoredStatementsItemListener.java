/*
 * Forwards every item state change, selection and deselection alike, unfiltered to the
 * VisualDatabaseFrame's menuSystemStoredStatements_itemStateChanged handler.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuSystemStoredStatementsItemListener implements ItemListener {
	VisualDatabaseFrame adaptee;

	MenuSystemStoredStatementsItemListener(VisualDatabaseFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent event) {
		adaptee.menuSystemStoredStatements_itemStateChanged(event);
	}
}
