/*
 * Puts a secondary JTabbedPane in the bottom pane of the inherited split panel. Dragging on the
 * split panel records the bottom pane's share of the height in a class-wide field, and
 * becameVisible reapplies that share by removing the tabs and adding them again with updated
 * constraints.
 */
package COM.dradevo._119;

import borland.jbcl.layout.PaneConstraints;
import borland.jbcl.layout.PaneLayout;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

/**
 * Same layout as SplitDetailPanel but with a secondary tabs pane added at the bottom.
 * The divider proportion set by dragging is shared and restored when the panel becomes visible.
 */
public class SecondaryTabsPanel extends TabbedEditContainer {
	JTabbedPane secondaryTabs = new JTabbedPane();
	/**
	 * Static, so a drag in one instance sets the proportion every instance uses on its next
	 * becameVisible.
	 */
	static float dividerProportion = .0001f;
	public SecondaryTabsPanel(TabbedEditPanel primaryTabs) {
		super(primaryTabs);
		splitPanel1.add(secondaryTabs, new PaneConstraints("jTabbedPane1", "tabsPane", "Bottom", 0.001f));
		secondaryTabs.setOpaque(true);
		splitPanel1.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				splitPanel1_mouseDragged(e);
			}
		});
	}
	public void setSecondaryTabs(JTabbedPane newTabs) {
		PaneLayout layout = (PaneLayout) splitPanel1.getLayout();
		// The old constraints are read before removal, so the new tabs take the same pane position
		// and proportion.
		PaneConstraints constraints = layout.getConstraints(secondaryTabs);
		splitPanel1.remove(secondaryTabs);
		secondaryTabs = newTabs;
		splitPanel1.add(secondaryTabs, constraints);
	}
	void jSlider1_stateChanged(ChangeEvent e) {
	}
	void splitPanel1_mouseDragged(MouseEvent e) {
		// Share of the height below the pointer; e.g. a drag at y = 300 in a 400-pixel-high panel
		// gives 1 - 300/400 = 0.25.
		dividerProportion =
			1.0f - new Integer(e.getY()).floatValue() / new Integer(splitPanel1.getSize().height).floatValue();
	}
	public void becameVisible() {
		super.becameVisible();
		PaneLayout layout = (PaneLayout) splitPanel1.getLayout();
		PaneConstraints constraints = layout.getConstraints(secondaryTabs);
		constraints.proportion = dividerProportion;
		splitPanel1.remove(secondaryTabs);
		splitPanel1.add(secondaryTabs, constraints);
	}
}
