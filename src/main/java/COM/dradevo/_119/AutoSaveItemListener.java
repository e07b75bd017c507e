/*
 * Forwards each item state change to autoSaveCheckbox_itemStateChanged on the PreferencesPanel
 * given at construction.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AutoSaveItemListener implements ItemListener {
	PreferencesPanel adaptee;

	AutoSaveItemListener(PreferencesPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.autoSaveCheckbox_itemStateChanged(e);
	}
}
