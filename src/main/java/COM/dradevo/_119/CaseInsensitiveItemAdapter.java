/*
 * Routes item state changes, such as a checkbox toggle, to the PreferencesPanel handler for the
 * case-insensitive DDL checkbox.
 */
package COM.dradevo._119;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CaseInsensitiveItemAdapter implements ItemListener {
	PreferencesPanel adaptee;

	CaseInsensitiveItemAdapter(PreferencesPanel adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.caseInsensitiveDDLCheckbox_itemStateChanged(e);
	}
}
