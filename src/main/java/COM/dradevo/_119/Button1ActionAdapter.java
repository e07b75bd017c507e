package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button action events to MainForm.button1_actionPerformed.
 */
class Button1ActionAdapter implements ActionListener {
    MainForm adaptee;

    Button1ActionAdapter(MainForm adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.button1_actionPerformed(e);
    }
}
