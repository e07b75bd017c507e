package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutDialog extends JDialog {

	JPanel panel = new JPanel();
	XYLayout layout = new XYLayout();
	ImageResources imageAccess = new ImageResources(null);
	/**
	 * Field initializers run in declaration order, so imageAccess must stay above this line; the
	 * icon is loaded during construction, before initComponents runs.
	 */
	ImageIcon splashIcon = new ImageIcon(imageAccess.getSplashScreen(this));
	JLabel titleLabel = new JLabel();
	JLabel versionLabel = new JLabel();
	JLabel copyrightLabel = new JLabel();
	JButton okButton = new JButton();
	JLabel yearsLabel = new JLabel();
	JLabel rightsLabel = new JLabel();
	JLabel splashLabel = new JLabel();


	public AboutDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		// A setup failure is only printed; the panel is still added and the dialog packed,
		// possibly with some components missing.
		try {
			initComponents();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		this.getContentPane().add(panel);
		this.pack();
	}

	public AboutDialog(Frame frame, String title) {
		// Defaults to a non-modal dialog; the one-argument form also passes an empty title.
		this(frame, title, false);
	}

	public AboutDialog(Frame frame) {
		this(frame, "", false);
	}


	private void initComponents() throws Exception {
		panel.addKeyListener(new PanelKeyAdapter(this));
		layout.setWidth(560);
		layout.setHeight(372);
		// Font style 1 is Font.BOLD; every text label here uses bold 12-point Dialog.
		titleLabel.setFont(new Font("Dialog", 1, 12));
		titleLabel.setText(Settings.getSysVisualProductName());
		versionLabel.setFont(new Font("Dialog", 1, 12));
		versionLabel.setText("Version " + Settings.getProductVersion());
		copyrightLabel.setFont(new Font("Dialog", 1, 12));
		copyrightLabel.setText("Copyright Acme Software Corp.");
		okButton.setActionCommand("");
		okButton.addKeyListener(new ButtonPanelKeyAdapter(this));
		yearsLabel.setFont(new Font("Dialog", 1, 12));
		yearsLabel.setText("1997-1999.");
		rightsLabel.setFont(new Font("Dialog", 1, 12));
		rightsLabel.setText("All rights reserved.");
		splashLabel.setIcon(splashIcon);
		okButton.setLabel("OK");
		okButton.addActionListener(new Button1ActionAdapter(this));
		this.addWindowListener(new WindowClosingAdapter(this));
		this.addKeyListener(new PanelKeyAdapter(this));
		panel.setLayout(layout);
		panel.add(okButton, new XYConstraints(374, 301, 68, 21));
		panel.add(titleLabel, new XYConstraints(353, 57, -1, 36));
		panel.add(versionLabel, new XYConstraints(353, 103, 118, 21));
		panel.add(copyrightLabel, new XYConstraints(353, 138, -1, -1));
		panel.add(yearsLabel, new XYConstraints(353, 161, 94, 19));
		panel.add(rightsLabel, new XYConstraints(353, 179, 120, -1));
		panel.add(splashLabel, new XYConstraints(6, 20, 330, 330));
	}

	void button1_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	void this_windowClosing(WindowEvent e) {
		this.dispose();
	}

	void imageControl1_actionPerformed(ActionEvent e) {

	}

	void panel1_keyPressed(KeyEvent e) {
		// Only Enter closes the dialog; other keys are ignored.
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.dispose();
		}
	}

	void imageControl1_focusGained(FocusEvent e) {
		// Moves keyboard focus to the OK button.
		okButton.requestFocus();
	}

	void button1_keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			this.dispose();
		}
	}

}
