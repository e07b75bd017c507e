package borland.jbcl.model;

import static org.junit.Assert.*;

import java.util.Enumeration;
import java.util.Vector;
import org.junit.Test;

public class BasicTreeContainerTest {
  private BasicTreeContainer tree = new BasicTreeContainer();

  // MainPanel/ObjectTreePanel/DirectoryDialog: a null child marks an unloaded node; on expansion it is replaced.
  @Test
  public void placeholderChildIsReplacedOnExpansion() {
    GraphLocation root = tree.setRoot("root");
    GraphLocation group = tree.addChild(root, "tables");
    tree.addChild(group, null);
    LinkedTreeNode g = (LinkedTreeNode)group;
    assertNull(tree.get(g.getFirstChild()));
    tree.removeChildren(g);
    tree.addChild(g, "a");
    tree.addChild(g, "b");
    assertEquals("a", tree.get(g.getFirstChild()));
    assertEquals("b", tree.get(g.getFirstChild().getNextSibling()));
    assertNull(g.getFirstChild().getNextSibling().getNextSibling());
    assertSame(group, tree.find("tables"));
    assertSame(group, tree.find("b").getParent());
  }

  // MainPanel.removeFromTree reads the next sibling, removes the node, then finds the others again.
  @Test
  public void removeRelinksSiblingsAndElementsAreInTreeOrder() {
    GraphLocation root = tree.setRoot("r");
    GraphLocation a = tree.addChild(root, "a");
    tree.addChild(a, "a1");
    GraphLocation b = tree.addChild(root, "b");
    tree.addChild(root, "c");
    tree.remove(b);
    assertEquals("c", tree.get(((LinkedTreeNode)a).getNextSibling()));
    assertNull(tree.find("b"));
    Vector order = new Vector();
    for (Enumeration e = tree.elements(); e.hasMoreElements(); ) order.addElement(tree.get((GraphLocation)e.nextElement()));
    assertEquals("[r, a, a1, c]", order.toString());
  }

  // MainPanel saves the selected table on content changes only, so adding nodes must not count as one.
  @Test
  public void onlySetReportsContentChange() {
    final Vector seen = new Vector();
    tree.addModelListener(new GraphModelAdapter() {
      public void modelContentChanged(GraphModelEvent e) { seen.addElement("content"); }
      public void modelStructureChanged(GraphModelEvent e) { seen.addElement("structure"); }
    });
    GraphLocation root = tree.setRoot("r");
    GraphLocation a = tree.addChild(root, "a");
    tree.set(a, "renamed");
    tree.remove(a);
    assertEquals("[structure, structure, content, structure]", seen.toString());
  }
}
