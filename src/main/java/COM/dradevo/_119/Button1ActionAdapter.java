/*
 * Forwards every action event from the component it listens to into button1_actionPerformed on the
 * AboutDialog given at construction.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Button1ActionAdapter implements ActionListener {
    AboutDialog adaptee;

    Button1ActionAdapter(AboutDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.button1_actionPerformed(e);
    }
}
