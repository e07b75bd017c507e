/*
 * Window listener that handles only windowClosing and hands it to the VisualDatabaseFrame given at
 * construction. All other window events fall to WindowAdapter's empty methods.
 */
package COM.dradevo._119;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameWindowClosingAdapter extends WindowAdapter {
	VisualDatabaseFrame adaptee;

	FrameWindowClosingAdapter(VisualDatabaseFrame adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Forwards window closing to DatabaseFrame.this_windowClosing.
	 */
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
