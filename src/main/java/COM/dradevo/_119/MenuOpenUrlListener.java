/*
 * Passes every action event from wherever it is registered on to menuOpenURL_actionPerformed of
 * the VisualDatabaseFrame given when it was created.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuOpenUrlListener implements ActionListener {
    VisualDatabaseFrame adaptee;

    MenuOpenUrlListener(VisualDatabaseFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuOpenURL_actionPerformed(e);
    }
}
