/*
 * Forwards each action event it receives to menuNewColumnsGrid_actionPerformed on the
 * TableMenuPanel passed to its constructor.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuNewColumnsGridAdapter implements ActionListener {
    TableMenuPanel adaptee;

    MenuNewColumnsGridAdapter(TableMenuPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuNewColumnsGrid_actionPerformed(e);
    }
}
