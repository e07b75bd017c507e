package borland.jbcl.layout;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JPanel;
import org.junit.Test;

public class PaneLayoutTest {
  private PaneLayout layout = new PaneLayout();
  private JPanel split = new JPanel(layout);

  private void lay() {
    split.setSize(404, 204);
    split.doLayout();
  }

  // MethodInspectorPanel: the tree right of the inspector, the result pane below the tree, the buttons above it.
  @Test
  public void eachPaneTakesItsShareOfTheSplitPaneOnItsSide() {
    layout.setGap(4);
    JPanel insp = new JPanel(), tree = new JPanel(), result = new JPanel(), top = new JPanel();
    split.add(insp, new PaneConstraints("inspectPanel", "inspectPanel", "Root", 1.0f));
    split.add(tree, new PaneConstraints("methodsTree", "inspectPanel", "Right", .5f));
    split.add(result, new PaneConstraints("returnedInspectPanel", "methodsTree", "Bottom", .5f));
    split.add(top, new PaneConstraints("topRightPanel", "methodsTree", "Top", .25f));
    lay();
    assertEquals(new Rectangle(0, 0, 200, 204), insp.getBounds());
    assertEquals(new Rectangle(204, 104, 200, 100), result.getBounds());
    assertEquals(new Rectangle(204, 0, 200, 24), top.getBounds());
    assertEquals(new Rectangle(204, 28, 200, 72), tree.getBounds());
  }

  // MainPanel.viewTree removes the tree pane and viewAll adds it back as Root; SecondaryTabsPanel re-adds with a new share.
  @Test
  public void removedPaneLeavesItsPlaceAndTakesItBackWhenReadded() {
    JPanel tree = new JPanel(), edit = new JPanel(), tabs = new JPanel();
    split.add(tree, new PaneConstraints("treePanel", "treePanel", "Root", 1.0f));
    split.add(edit, new PaneConstraints("editAreaPanel", "treePanel", "Right", .5f));
    split.remove(tree);
    lay();
    assertEquals(new Rectangle(0, 0, 404, 204), edit.getBounds());
    split.add(tree, new PaneConstraints("treePanel", "treePanel", "Root", 1.0f));
    lay();
    assertEquals(new Rectangle(0, 0, 200, 204), tree.getBounds());

    split.add(tabs, new PaneConstraints("tabs", "editAreaPanel", "Bottom", 0.001f));
    PaneConstraints c = layout.getConstraints(tabs);
    c.proportion = .5f;
    split.remove(tabs);
    split.add(tabs, c);
    lay();
    assertEquals(new Rectangle(204, 104, 200, 100), tabs.getBounds());
  }

  // SqlPanel splits a pane not added yet: the split takes the whole area.
  @Test
  public void unknownSplitPaneSplitsTheWholeArea() {
    JPanel text = new JPanel(), data = new JPanel();
    split.add(text, new PaneConstraints("jScrollPane1", "databaseDataPanel", "Root", .5f));
    split.add(data, new PaneConstraints("databaseDataPanel", "databaseDataPanel", "Bottom", .5f));
    lay();
    assertEquals(new Rectangle(0, 0, 404, 100), text.getBounds());
    assertEquals(new Rectangle(0, 104, 404, 100), data.getBounds());
    assertTrue(layout.moveDivider(new Point(10, 102), new Point(10, 50)));
    lay();
    assertEquals(new Rectangle(0, 0, 404, 50), text.getBounds());
  }
}
