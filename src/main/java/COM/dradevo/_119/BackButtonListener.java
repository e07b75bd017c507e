/*
 * Forwards each action event it receives to backButton_actionPerformed on the SqlPanel given when
 * it was built.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener {
    SqlPanel adaptee;

    BackButtonListener(SqlPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.backButton_actionPerformed(e);
    }
}
