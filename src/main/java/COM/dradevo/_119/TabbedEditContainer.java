/*
 * Lays out a tabbed editing frame: a toolbar strip at the top, the primary tabs inside a split
 * panel, an ok/cancel panel at the bottom and a status bar below all of it. The constructor builds
 * the layout first and only then hands the given TabbedEditPanel to the toolbar and the ok/cancel
 * panel. Each tab change runs becameVisible. It tells the panel recorded in the static
 * previousVisible that it became invisible, then tells the newly selected EditPanel that it became
 * visible and records it. Because that field is static, every container shares one record of the
 * last visible panel.
 */
package COM.dradevo._119;

import borland.jbcl.layout.PaneConstraints;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.SplitPanel;
import com.inprise.jbcl.control.StatusBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedEditContainer extends JPanel {
	static EditPanel previousVisible;
    EtchedBorder etchedBorder = new EtchedBorder();
    EmptyBorder emptyBorder4444 = new EmptyBorder(4, 4, 4, 4);
    EmptyBorder emptyBorder0040 = new EmptyBorder(0, 0, 4, 0);
    CompoundBorder compoundBorder = new CompoundBorder( etchedBorder, emptyBorder4444 );
    /**
     * The outer 4-pixel bottom margin sits outside the etched line, and the inner 4-pixel padding
     * sits inside it.
     */
    CompoundBorder compoundBorder2 = new CompoundBorder( emptyBorder0040, compoundBorder );
    EmptyBorder emptyBorder0000 = new EmptyBorder(0, 0, 0, 0);
    BevelBorder bevelBorder = new BevelBorder(BevelBorder.RAISED, SystemColor.control, null, SystemColor.control, null );
    LineBorder lineBorder = new LineBorder( SystemColor.control, 2 );
    LineBorder lineBorder2 = new LineBorder( SystemColor.activeCaptionText, 2 );
    JPanel jPanel1 = new JPanel();
    StatusBar statusBar1 = new StatusBar();
    BorderLayout borderLayout2 = new BorderLayout();
    OkCancelPanel okCancelPanel = new OkCancelPanel(null);
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel topPanel = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    EditToolBar tabbedToolBar = new EditToolBar();
    SplitPanel splitPanel1 = new SplitPanel();
    JTabbedPane primaryTabs = new JTabbedPane();
    
	public TabbedEditContainer( TabbedEditPanel editPanel ) {
		try
		{
			jbInit();
			postInit();
			// jbInit and postInit must run before these two calls; an exception anywhere in the
			// block is printed and the rest of it is skipped.
			tabbedToolBar.setTabbedEditPanel( editPanel );
			okCancelPanel.setEditPanel( editPanel );
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		primaryTabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				primaryTabs_stateChanged(e);
			}
		});
		splitPanel1.setGap(5);

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(statusBar1, BorderLayout.SOUTH);
		statusBar1.setBevelOuter(2);
		jPanel1.setBorder(compoundBorder2);
		statusBar1.setBevelInner(0);
		statusBar1.setText("");
		topPanel.setLayout(xYLayout1);
		jPanel1.add(topPanel, BorderLayout.NORTH);
		jPanel1.add(splitPanel1,  BorderLayout.CENTER);
		jPanel1.add(okCancelPanel,  BorderLayout.SOUTH);
		// The toolbar is fixed at 295 by 40 pixels at the panel's origin, because topPanel uses
		// absolute XY placement.
		topPanel.add(tabbedToolBar, new XYConstraints(0, 0, 295, 40));
		splitPanel1.add(primaryTabs, new PaneConstraints("tabsPane", "tabsPane", "Root", 0.5f));
	}

	public void postInit() {
	}

	public void showTab(int index) {
		primaryTabs.setSelectedIndex(index);
	}

	public void addTab(String title, JPanel panel) {
		// Each added panel gets the 4-pixel empty border, which replaces any border it already
		// had.
		panel.setBorder(emptyBorder4444);
		primaryTabs.addTab(title, panel);
	}

	public void setEdits(boolean edits) {
		okCancelPanel.setEdits(edits);
	}

	public void setStatusText(String text) {
		statusBar1.setText(text);
		// Paints the bar at once instead of waiting for a queued repaint, so the text shows even
		// while the event thread is still busy.
		statusBar1.paintImmediately(0, 0, statusBar1.getSize().width, statusBar1.getSize().height);
	}

	/**
	 * As a side effect, clears the status text, but only when the selected tab is a EditPanel.
	 */
	public EditPanel getVisible() {
		Component component = primaryTabs.getSelectedComponent();
		if (!(component instanceof EditPanel)) return null;
		setStatusText("");
		return (EditPanel) component;
	}

	public static EditPanel getPreviousVisible() {
		return previousVisible;
	}

	public static void setPreviousVisible(EditPanel panel) {
		previousVisible = panel;
	}

	/**
	 * Order matters: the old panel is told it is invisible before the new one becomes visible and
	 * is recorded. If the selected tab is not a EditPanel, the old panel stays recorded and is told
	 * again on the next change.
	 */
	public void becameVisible() {
		if (previousVisible != null) getPreviousVisible().becameInvisible();
		EditPanel visible = getVisible();
		if (visible == null) return;
		visible.becameVisible();
		setPreviousVisible(visible);
	}

	public StatusBar getStatusBar() {
		return statusBar1;
	}

	void primaryTabs_stateChanged(ChangeEvent e) {
		becameVisible();
	}

	public JTabbedPane getTabbedPane() {
		return primaryTabs;
	}
	
	/**
	 * Does nothing; no tab is removed.
	 */
	public void removeTab() {
	}
}
