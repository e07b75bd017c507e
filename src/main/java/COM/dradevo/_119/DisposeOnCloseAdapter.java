/*
 * Window listener that disposes the window when the user asks to close it.
 */
package COM.dradevo._119;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class DisposeOnCloseAdapter extends WindowAdapter {
	public DisposeOnCloseAdapter() {
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
	}
}
