/*
 * Panel for choosing a database by name. The name field can be typed into or filled from a
 * directory browser or from a driver database list. Enter in the field calls ok() on the OkHandler
 * given at construction, and Enter or a click on either button opens that button's chooser.
 * dispose() closes the JDialog that holds the panel.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.GroupBox;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class FilePanel extends BasePanel {
	String file;
	public static String lastFile;
	/**
	 * Receives ok() when Enter is pressed in the name field, so it must not be null by then.
	 */
	OkHandler okReceiver;

	XYLayout xYLayout1 = new XYLayout();
	EditField nameField = new EditField();
	JLabel nameLabel = new JLabel();
	JButton directoryButton = new JButton();
	GroupBox urlGroupBox = new GroupBox();
	XYLayout xYLayout2 = new XYLayout();
	JButton listButton = new JButton();

	public FilePanel(OkHandler okReceiver) {
		this.okReceiver = okReceiver;
		try {
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		urlGroupBox.setLayout(xYLayout2);
		xYLayout1.setWidth(455);
		xYLayout1.setHeight(97);
		nameField.addKeyListener(new NameFieldKeyAdapter(this));
		nameLabel.setText("Name:");
		directoryButton.setActionCommand("");
		directoryButton.setLabel("Directory...");
		directoryButton.addKeyListener(new DirectoryButtonKeyAdapter(this));
		directoryButton.addActionListener(new DirectoryButtonAdapter(this));
		urlGroupBox.setLabel("Database");
		listButton.setLabel("List...");
		listButton.addKeyListener(new ListButtonKeyAdapter(this));
		listButton.addActionListener(new ListButtonActionAdapter(this));
		this.setLayout(xYLayout1);
		this.add(urlGroupBox, new XYConstraints(0, 0, 448, 92));
		urlGroupBox.add(nameLabel, new XYConstraints(-3, 36, 56, -1));
		urlGroupBox.add(nameField, new XYConstraints(59, 36, 356, -1));
		urlGroupBox.add(directoryButton, new XYConstraints(60, 5, 110, -1));
		urlGroupBox.add(listButton, new XYConstraints(174, 5, 100, -1));
	}
	
	public void postInit() {

	}

	/**
	 * Closes the enclosing dialog; throws ClassCastException if the top-level ancestor is not a
	 * JDialog, and NullPointerException if the panel is in no window.
	 */
	public void dispose() {
		JDialog dlg = (JDialog) getTopLevelAncestor();
		dlg.dispose();
	}


	public void setListButtonVisible(boolean visible) {
		listButton.setVisible(visible);
	}

	/**
	 * Overrides Component.getName, so the component's name is the current text of the name field.
	 */
	public String getName() {
		return nameField.getText();
	}

	/**
	 * Disables the top window while the chooser is built and enables it again before showing the
	 * chooser. A non-null chosen path replaces the name text and puts the caret at its end; a null
	 * result leaves the field unchanged.
	 */
	public void browseDirectory() {
		getTopWindow().setEnabled(false);
		Frame frame = getFrame();
		BrowseDirectoryDialog dir = new BrowseDirectoryDialog(frame, getLastPath());
		getTopWindow().setEnabled(true);
		dir.setVisible(true);
		String path = dir.getDirectory();
		if (path != null) {
			nameField.setText(path);
			nameField.setCaretPosition(path.length());
		}
	}

	/**
	 * Same flow as browseDirectory, but the field is filled with the name picked from the driver
	 * database list.
	 */
	public void browseList() {
		getTopWindow().setEnabled(false);
		DriverDatabaseListDialog chooser = new DriverDatabaseListDialog(getFrame());
		getTopWindow().setEnabled(true);
		chooser.show();
		String path = chooser.getName();
		if (path != null) {
			nameField.setText(path);
			nameField.setCaretPosition(path.length());
		}
	}

	public void setDefaultFocus() {
		nameField.requestFocus();
	}

	void directoryButton_actionPerformed(ActionEvent e) {
		browseDirectory();
	}

	void listButton_actionPerformed(ActionEvent e) {
		browseList();
	}

	void directoryButton_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			browseDirectory();
		}
	}

	void listButton_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			browseList();
		}
	}

	void nameField_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == e.VK_ENTER) {
			okReceiver.ok();
		}
	}
}
