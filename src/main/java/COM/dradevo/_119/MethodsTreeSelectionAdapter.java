/*
 * Relays each graph selection change to methodsTree_selectionChanged on the MethodInspectorPanel
 * given at construction; only selectionChanged is overridden.
 */
package COM.dradevo._119;

import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;

class MethodsTreeSelectionAdapter extends GraphSelectionAdapter {
	MethodInspectorPanel adaptee;
	MethodsTreeSelectionAdapter(MethodInspectorPanel adaptee) {
		this.adaptee = adaptee;
	}
	public void selectionChanged(GraphSelectionEvent e) {
		adaptee.methodsTree_selectionChanged(e);
	}
}
