package com.inprise.jbcl.control;

import static org.junit.Assert.*;

import COM.dradevo._119.InspectNode;
import COM.dradevo._119.InspectNodeFactory;
import COM.dradevo._119.InspectNodePainter;
import borland.jbcl.model.BasicTreeContainer;
import borland.jbcl.model.BasicViewManager;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.LinkedTreeNode;
import com.inprise.jbcl.view.TreeAdapter;
import com.inprise.jbcl.view.TreeEvent;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JTree;
import org.junit.Test;

public class TreeControlTest {
  TreeControl tree = new TreeControl();
  BasicTreeContainer model = new BasicTreeContainer();
  JTree jtree = (JTree)tree.getViewport().getView();

  // As ObjectTreePanel does: a null child marks a node not yet loaded, replaced when the node expands.
  @Test
  public void expandingReplacesThePlaceholderBeforeShowing() {
    tree.setViewManager(new BasicViewManager(new InspectNodePainter()));
    tree.setModel(model);
    Vector items = new Vector();
    items.addElement("x");
    items.addElement("y");
    GraphLocation root = model.setRoot(InspectNodeFactory.createFromObject(items));
    model.addChild(root, null);
    Vector expanded = new Vector();
    tree.addTreeListener(new TreeAdapter() {
      public void nodeExpanded(TreeEvent e) {
        LinkedTreeNode n = (LinkedTreeNode)e.getLocation();
        expanded.addElement(n);
        model.removeChildren(n);
        for (Enumeration en = ((InspectNode)model.get(n)).getChildren().elements(); en.hasMoreElements(); )
          model.addChild(n, en.nextElement());
      }
    });
    tree.expand(root);
    tree.expand(root);
    assertEquals(1, expanded.size());
    assertTrue(tree.isExpanded(root));
    assertEquals(3, jtree.getRowCount());
    assertTrue(tree.get(((LinkedTreeNode)root).getFirstChild()) instanceof InspectNode);
    jtree.setSize(jtree.getPreferredSize());
    jtree.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
  }

  @Test
  public void removingANodeKeepsTheOthersExpanded() {
    tree.setModel(model);
    GraphLocation root = model.setRoot("root"), a = model.addChild(root, "a"), b = model.addChild(root, "b");
    model.addChild(a, "a1");
    model.addChild(b, "b1");
    tree.expandAll(root);
    model.remove(a);
    assertTrue(tree.isExpanded(root));
    assertTrue(tree.isExpanded(b));
    assertEquals(3, jtree.getRowCount());
    model.removeChildren(b);
    model.addChild(b, "b2");
    assertFalse(tree.isExpanded(b));
  }

  // MainPanel.showPopup shows the menu of the node with subfocus: a right press on another node moves it there first.
  @Test
  public void rightPressMovesTheSubfocus() {
    tree.setModel(model);
    GraphLocation root = model.setRoot("root"), a = model.addChild(root, "a");
    tree.expand(root);
    Rectangle r = tree.getNodeRect(a);
    jtree.dispatchEvent(new MouseEvent(jtree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, r.x + 1, r.y + 1,
        1, true, MouseEvent.BUTTON3));
    assertSame(a, tree.getSubfocus());
  }
}
