/*
 * Forwards each action event, unchanged, to buttonInspect_actionPerformed on the QueryResultPanel
 * held since construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InspectButtonListener implements ActionListener {
    QueryResultPanel adaptee;

    InspectButtonListener(QueryResultPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.buttonInspect_actionPerformed(e);
    }
}
