/*
 * Forwards each action event it receives to the frame's menuAbout_actionPerformed handler, and
 * holds only that frame.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutActionAdapter implements ActionListener {
    VisualDatabaseFrame adaptee;

    AboutActionAdapter(VisualDatabaseFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.menuAbout_actionPerformed(e);
    }
}
