package COM.dradevo._119;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingAdapter extends WindowAdapter {
	DatabaseFrame adaptee;

	WindowClosingAdapter(DatabaseFrame adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards window closing to DatabaseFrame.this_windowClosing.
	 */
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
