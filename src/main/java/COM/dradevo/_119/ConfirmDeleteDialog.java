/*
 * Yes/No dialog that asks whether to delete. The constructor builds the layout, packs, centres and
 * shows the dialog, so when it is modal the constructor returns only after the user answers, and
 * the caller then reads shouldDelete(). Yes sets the flag and disposes the dialog; No disposes it
 * and leaves the flag false.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConfirmDeleteDialog extends JDialog {
	/**
	 * Stays false unless yes() runs, so any way out of the dialog other than Yes means do not
	 * delete.
	 */
	boolean shouldDelete = false;
	JPanel panel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JPanel jPanel1 = new JPanel();
	JButton yesButton = new JButton();
	JButton noButton = new JButton();
	XYLayout xYLayout2 = new XYLayout();

	public ConfirmDeleteDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			pack();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an ownerless, untitled, non-modal dialog; show() then returns at once, so
	 * shouldDelete() is still false when this constructor returns.
	 */
	public ConfirmDeleteDialog() {
		this(null, "", false);
	}

	public void jbInit() throws Exception {
		panel1.setLayout(xYLayout1);
		xYLayout1.setHeight(150);
		jLabel1.setText("Are you sure you want to delete?");
		jPanel1.setLayout(xYLayout2);
		yesButton.setText("Yes");
		yesButton.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				yesButton_keyPressed(e);
			}
		});
		yesButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yesButton_actionPerformed(e);
			}
		});
		noButton.setText("No");
		noButton.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				noButton_keyPressed(e);
			}
		});
		noButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noButton_actionPerformed(e);
			}
		});
		xYLayout1.setWidth(300);
		this.getContentPane().add(panel1);
		panel1.add(jLabel1, new XYConstraints(53, 40, -1, -1));
		panel1.add(jPanel1, new XYConstraints(0, 75, 300, 41));
		jPanel1.add(yesButton, new XYConstraints(85, 5, 60, -1));
		jPanel1.add(noButton, new XYConstraints(154, 5, 60, -1));
	}

	/**
	 * Focus goes to No before the dialog is shown, so pressing Enter straight away declines the
	 * delete.
	 */
	public void postInit() {
		ImageResources.centerOnScreen(this);
		noButton.requestFocus();
		show();
	}

	public boolean shouldDelete() {
		return shouldDelete;
	}

	public void yes() {
		shouldDelete = true;
		dispose();
	}

	public void no() {
		dispose();
	}

	void yesButton_actionPerformed(ActionEvent e) {
		yes();
	}

	void noButton_actionPerformed(ActionEvent e) {
		no();
	}

	/**
	 * Enter on the focused No button declines, just as a click does; the Yes button handles Enter
	 * the same way below.
	 */
	void noButton_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			no();
		}
	}

	void yesButton_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			yes();
		}
	}
}
