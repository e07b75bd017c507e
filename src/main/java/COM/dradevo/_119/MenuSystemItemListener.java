/*
 * Passes every AWT item-state change to the frame given at construction, by calling that frame's
 * menuSystemTables_itemStateChanged handler.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MenuSystemItemListener implements ItemListener {
	VisualDatabaseFrame adaptee;

	MenuSystemItemListener(VisualDatabaseFrame adaptee) {
		this.adaptee = adaptee;
	}
	
	public void itemStateChanged(ItemEvent event) {
		adaptee.menuSystemTables_itemStateChanged(event);
	}
}
