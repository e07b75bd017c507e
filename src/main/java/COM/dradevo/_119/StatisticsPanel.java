/*
 * Shows the runtime statistics of queries run on a Database in an object tree, with a Total
 * checkbox that switches between one node's figures and figures summed over subnodes, and a Text
 * button that lists all values as text. Turning statistics on or off issues the matching set
 * statements on the database. Fetching is lazy: a caller marks new statistics as wanted with
 * setNeedMoreStats(true), and the next showStatistics, for instance when the panel becomes
 * visible, queries them once and clears the flag.
 */
package COM.dradevo._119;

import COM.dradevo._8.RuntimeStatistics;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class StatisticsPanel extends EditPanel {
	Database database;
	RuntimeStatistics inspectable;
	boolean useStatistics = false;
	boolean needMoreStats = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	ObjectTreePanel
		objectInspectorPanel = new ObjectTreePanel();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton textButton = new JButton();
	JCheckBox summarizeCheckBox = new JCheckBox();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	public StatisticsPanel() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void jbInit() throws Exception {
		setLayout(borderLayout1);
		jPanel1.setLayout(verticalFlowLayout1);
		flowLayout1.setHgap(0);
		flowLayout1.setAlignment(FlowLayout.LEADING);
		flowLayout1.setVgap(0);
		textButton.setText("jButton2");
		// setLabel replaces the text set just before, so the button reads Text; the checkbox
		// likewise reads Total.
		textButton.setLabel("Text");
		textButton.setToolTipText("Display a text window for cut/copy");
		summarizeCheckBox.setText("jCheckBox1");
		summarizeCheckBox.setLabel("Total");
		summarizeCheckBox.setToolTipText("Include subnodes in the total");
		summarizeCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				summarizeCheckBox_itemStateChanged(e);
			}
		});
		textButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				textButton_actionPerformed(e);
			}
		});
		jPanel2.setLayout(flowLayout1);
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel2, null);
		jPanel2.add(summarizeCheckBox, null);
		jPanel2.add(textButton, null);
		this.add(objectInspectorPanel, BorderLayout.CENTER);
	}

	public void setUseStatistics(boolean b) {
		useStatistics = b;

 		// reset flag
		setNeedMoreStats(false);

		if (useStatistics) {
			// Requires a database; both statements are sent each time the setting is applied.
			database.executeQuery("set runtimestatistics on");
			database.executeQuery("set statistics timing on");
		}
		else {
			database.executeQuery("set runtimestatistics off");
			database.executeQuery("set statistics timing off");
		}
	}

	public void setNeedMoreStats(boolean b) {
		needMoreStats = b;

		// Any change of the flag puts the tree back to the placeholder until statistics are
		// fetched again.
		initInspector();
		objectInspectorPanel.repaint();
	}

	public void showStatistics() {
 		if (!needMoreStats) return;

		inspectable = (RuntimeStatistics)database.executeForObject("values runtimestatistics()");
		// No result, or a result whose first child is null, counts as no statistics and disables
		// Total.
		if (( inspectable == null ) || (inspectable.getInspectableChildren().elementAt(0) == null)) {
			initInspector();
			summarizeCheckBox.setEnabled(false);
		}
		else {
			objectInspectorPanel.setObject(inspectable);

			// Starts in per-node view; showView then applies the checkbox, so a checked Total
			// switches to totals.
			inspectable.showNode();
			initNamed();

			showView();
			summarizeCheckBox.setEnabled(true);
		}

		objectInspectorPanel.expandAll();
		// Cleared so later calls, such as each becameVisible, keep the shown statistics until more
		// are requested.
		needMoreStats = false;
	}

  public void setDatabase(Database db) {
  	// Passing the current non-null database again does nothing; a null database is stored and
  	// nothing else happens.
  	if (db != null && database == db) return;
  	database = db;
  	if (database == null) return;

  	// Re-applies the current on/off choice to the new connection, which also resets the tree.
  	setUseStatistics(useStatistics);

  	showStatistics();
  	setNeedMoreStats(false);
  }

	public void initInspector() {

		objectInspectorPanel.setObject("No statistics available");

		initNamed();
	}

	public void becameVisible() {
		showStatistics();
		jPanel1.requestFocus();
	}

	public void initNamed() {
		// The inspector's selected object must be a AbstractInspectable. Its name and separator are blanked for
		// display.
		AbstractInspectable inspectableObject = (AbstractInspectable) objectInspectorPanel.getSelectedObject();
		inspectableObject.setName("");
		inspectableObject.setSeparator("");
	}

	public void showView() {
		// Nothing to switch before statistics have been fetched.
		if (inspectable == null) return;

		if (summarizeCheckBox.isSelected())
			inspectable.showTotal();
		else
			inspectable.showNode();

		objectInspectorPanel.repaint();
	}

  public void showAllStringValues() {
		objectInspectorPanel.showAllStringValues();
	}

	void textButton_actionPerformed(ActionEvent e) {
		showAllStringValues();
	}

	void summarizeCheckBox_itemStateChanged(ItemEvent e) {
		showView();
	}
}
