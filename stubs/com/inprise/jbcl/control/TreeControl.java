// Stand-in for JBCL's TreeControl: a JScrollPane over a JTree showing a GraphModel (its own BasicTreeContainer unless
// setModel gives another), each node painted by the view manager's painter. Expanding a node, by call or by the user,
// first tells the tree listeners, which may fill in its children. The subfocus (the focused node) moves by setSubfocus
// or a press of either button; each move is put to the subfocus listeners (a VetoException keeps it where it is) and
// then selects the node. Mouse and key listeners go to the JTree, so their points are in the tree's own coordinates.
package com.inprise.jbcl.control;

import borland.jbcl.model.BasicTreeContainer;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.GraphModel;
import borland.jbcl.model.GraphModelEvent;
import borland.jbcl.model.GraphModelListener;
import borland.jbcl.model.GraphSelection;
import borland.jbcl.model.GraphSelectionListener;
import borland.jbcl.model.GraphSubfocusEvent;
import borland.jbcl.model.GraphSubfocusListener;
import borland.jbcl.model.ItemEditor;
import borland.jbcl.model.ItemPainter;
import borland.jbcl.model.SingleGraphSelection;
import borland.jbcl.model.ViewManager;
import borland.jbcl.model.WritableGraphModel;
import borland.jbcl.util.EventMulticaster;
import borland.jbcl.util.VetoException;
import com.inprise.jbcl.view.SelectableTextItemPainter;
import com.inprise.jbcl.view.TextItemEditor;
import com.inprise.jbcl.view.TreeEvent;
import com.inprise.jbcl.view.TreeListener;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;
import java.util.function.Consumer;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TreeControl extends JScrollPane {
  private static final ItemPainter TEXT = new SelectableTextItemPainter();
  private GraphModel model = new BasicTreeContainer();
  private GraphSelection selection = new SingleGraphSelection();
  private GraphLocation subfocus;
  private ViewManager viewManager;
  /** True while the control itself changes the JTree, whose selection and expansion then pass unreported. */
  private boolean quiet;
  private Vector<TreeModelListener> treeModelListeners = new Vector<>();
  private Vector<GraphSubfocusListener> subfocusListeners = new Vector<>();
  private EventMulticaster treeListeners = new EventMulticaster(), selectionListeners = new EventMulticaster();

  private GraphModelListener modelListener = new GraphModelListener() {
    public void modelStructureChanged(GraphModelEvent e) { modelChanged(e); }
    public void modelContentChanged(GraphModelEvent e) { modelChanged(e); }
  };
  private GraphSelectionListener selectionForwarder = e -> {
    showSelection();
    selectionListeners.dispatch(e);
  };

  private TreeModel treeModel = new TreeModel() {
    public Object getRoot() { return model.getRoot(); }
    public Object getChild(Object parent, int i) { return ((GraphLocation)parent).getChildren()[i]; }
    public int getChildCount(Object parent) { return ((GraphLocation)parent).getChildren().length; }
    public boolean isLeaf(Object node) { return getChildCount(node) == 0; }
    public int getIndexOfChild(Object parent, Object child) {
      return Arrays.asList(((GraphLocation)parent).getChildren()).indexOf(child);
    }
    public void valueForPathChanged(TreePath path, Object value) {
      ((WritableGraphModel)model).set((GraphLocation)path.getLastPathComponent(), value);
    }
    public void addTreeModelListener(TreeModelListener l) { treeModelListeners.addElement(l); }
    public void removeTreeModelListener(TreeModelListener l) { treeModelListeners.removeElement(l); }
  };

  private JTree tree = new JTree(treeModel);
  private ItemRenderer renderer = new ItemRenderer(tree);

  private class NodeEditor extends ItemCellEditor implements TreeCellEditor {
    NodeEditor() { super(tree); }
    public Component getTreeCellEditorComponent(JTree t, Object value, boolean s, boolean x, boolean l, int row) {
      Object data = get((GraphLocation)value);
      ItemEditor editor = viewManager == null ? null : viewManager.getEditor(data, ItemPainter.SELECTED);
      return start(editor != null ? editor : new TextItemEditor(), data, t.getRowBounds(row));
    }
  }

  public TreeControl() {
    model.addModelListener(modelListener);
    selection.addSelectionListener(selectionForwarder);
    tree.setToggleClickCount(0);
    tree.setShowsRootHandles(true);
    tree.setExpandsSelectedPaths(false);
    tree.setCellEditor(new NodeEditor());
    tree.setCellRenderer((t, value, s, x, l, row, f) -> {
      GraphLocation loc = (GraphLocation)value;
      Object data = model.get(loc);
      int state = (selection.contains(loc) ? ItemPainter.SELECTED : 0)
          | (loc == subfocus && tree.hasFocus() ? ItemPainter.FOCUSED : 0)
          | (tree.isEnabled() ? 0 : ItemPainter.DISABLED);
      ItemPainter painter = data == null ? null : viewManager == null ? TEXT : viewManager.getPainter(data, state);
      return renderer.item(painter, data, state);
    });
    DefaultTreeSelectionModel clicks = new DefaultTreeSelectionModel() {
      public void setSelectionPaths(TreePath[] paths) {
        if (quiet || paths == null || paths.length == 0) super.setSelectionPaths(paths);
        else setSubfocus((GraphLocation)paths[0].getLastPathComponent());
      }
    };
    clicks.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setSelectionModel(clicks);
    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
      public void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {
        GraphLocation loc = (GraphLocation)e.getPath().getLastPathComponent();
        if (!quiet) treeListeners.dispatch(new TreeEvent(TreeControl.this, loc));
        // Left without children (a placeholder dropped), it stays collapsed: else the JTree holds it expanded
        // with no rows and shows none of the children added later.
        if (treeModel.isLeaf(loc)) throw new ExpandVetoException(e);
      }
      public void treeWillCollapse(TreeExpansionEvent e) {}
    });
    tree.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        GraphLocation loc = SwingUtilities.isRightMouseButton(e) ? hitTest(e.getX(), e.getY()) : null;
        if (loc != null) setSubfocus(loc);
      }
    });
    setViewportView(tree);
  }

  private static TreePath path(GraphLocation loc) {
    return loc.getParent() == null ? new TreePath(loc) : path(loc.getParent()).pathByAddingChild(loc);
  }

  private void quietly(Runnable r) {
    boolean was = quiet;
    quiet = true;
    try {
      r.run();
    } finally {
      quiet = was;
    }
  }

  private void fire(Consumer<TreeModelListener> c) {
    for (Object l : treeModelListeners.toArray()) c.accept((TreeModelListener)l);
  }

  private void modelChanged(GraphModelEvent e) {
    GraphLocation loc = e.getLocation();
    int change = e.getChange();
    if (change == GraphModelEvent.NODE_ADDED) {
      GraphLocation parent = loc.getParent();
      TreeModelEvent t = new TreeModelEvent(this, path(parent), new int[] {treeModel.getIndexOfChild(parent, loc)},
          new Object[] {loc});
      fire(l -> l.treeNodesInserted(t));
    }
    else if (change == GraphModelEvent.NODE_CHANGED) fire(l -> l.treeNodesChanged(new TreeModelEvent(this, path(loc))));
    else reload(change == GraphModelEvent.NODE_REMOVED ? loc.getParent() : loc);
    showSelection();
  }

  /** Rebuilds the JTree's view of the subtree at node (null: the whole tree), keeping what stays of its expansion. */
  private void reload(GraphLocation node) {
    TreePath at = node == null ? null : path(node);
    Enumeration<TreePath> en = model.getRoot() == null ? null
        : tree.getExpandedDescendants(at != null ? at : new TreePath(model.getRoot()));
    Vector<TreePath> expanded = new Vector<>();
    while (en != null && en.hasMoreElements()) expanded.addElement(en.nextElement());
    fire(l -> l.treeStructureChanged(new TreeModelEvent(this, at)));
    quietly(() -> {
      for (TreePath p : expanded) if (inModel(p)) tree.expandPath(p);
    });
  }

  private boolean inModel(TreePath p) {
    if (p.getPathComponent(0) != model.getRoot()) return false;
    for (int i = 1; i < p.getPathCount(); i++)
      if (treeModel.getIndexOfChild(p.getPathComponent(i - 1), p.getPathComponent(i)) < 0) return false;
    return true;
  }

  private void showSelection() {
    GraphLocation[] all = selection.getAll();
    TreePath[] paths = new TreePath[all.length];
    for (int i = 0; i < all.length; i++) paths[i] = path(all[i]);
    quietly(() -> tree.setSelectionPaths(paths));
    tree.repaint();
  }

  /** The model is shown from its root, nothing expanded. */
  public void setModel(GraphModel model) {
    this.model.removeModelListener(modelListener);
    this.model = model;
    model.addModelListener(modelListener);
    subfocus = null;
    reload(null);
    showSelection();
  }
  public GraphModel getModel() { return model; }

  public void setViewManager(ViewManager viewManager) {
    this.viewManager = viewManager;
    refresh();
  }

  /** Measures and paints every node again, as after names or images changed. */
  public void refresh() {
    reload(null);
    showSelection();
  }

  public GraphLocation getRoot() { return model.getRoot(); }
  public Object get(GraphLocation node) { return model.get(node); }
  public GraphLocation find(Object data) { return model.find(data); }
  public GraphLocation setRoot(Object data) { return ((WritableGraphModel)model).setRoot(data); }
  public GraphLocation addChild(GraphLocation parent, Object data) {
    return ((WritableGraphModel)model).addChild(parent, data);
  }
  public void removeChildren(GraphLocation parent) { ((WritableGraphModel)model).removeChildren(parent); }
  public void removeAllItems() { ((WritableGraphModel)model).removeAll(); }

  /** A node without children does not expand, and the tree listeners are not told. */
  public void expand(GraphLocation node) {
    if (node != null) tree.expandPath(path(node));
  }
  public void expandAll(GraphLocation node) {
    expand(node);
    for (GraphLocation c : node.getChildren()) expandAll(c);
  }
  public void collapse(GraphLocation node) {
    quietly(() -> tree.collapsePath(path(node)));
    showSelection();
  }
  public boolean isExpanded(GraphLocation node) { return tree.isExpanded(path(node)); }
  public void toggleExpanded(GraphLocation node) {
    if (isExpanded(node)) collapse(node);
    else expand(node);
  }

  public GraphSelection getSelection() { return selection; }
  public void setSelection(GraphSelection selection) {
    this.selection.removeSelectionListener(selectionForwarder);
    this.selection = selection;
    selection.addSelectionListener(selectionForwarder);
    showSelection();
  }
  public void addSelectionListener(GraphSelectionListener l) { selectionListeners.add(l); }

  public GraphLocation getSubfocus() { return subfocus; }
  public void setSubfocus(GraphLocation node) {
    if (node != subfocus) {
      GraphSubfocusEvent e = new GraphSubfocusEvent(this, node);
      try {
        for (Object l : subfocusListeners.toArray()) ((GraphSubfocusListener)l).subfocusChanging(e);
      } catch (VetoException v) {
        return;
      }
      subfocus = node;
      for (Object l : subfocusListeners.toArray()) ((GraphSubfocusListener)l).subfocusChanged(e);
    }
    if (node == null) return;
    selection.add(node);
    Rectangle r = tree.getPathBounds(path(node));
    if (r != null) tree.scrollRectToVisible(r);
    tree.repaint();
  }
  public void addSubfocusListener(GraphSubfocusListener l) { subfocusListeners.addElement(l); }

  public void addTreeListener(TreeListener l) { treeListeners.add(l); }

  /** The node at a point of the tree, or null. */
  public GraphLocation hitTest(int x, int y) {
    TreePath p = tree.getPathForLocation(x, y);
    return p == null ? null : (GraphLocation)p.getLastPathComponent();
  }
  public Rectangle getNodeRect(GraphLocation node) { return tree.getPathBounds(path(node)); }

  /** Scrolls so that the tree's point p is at the top left, as far as the tree reaches. */
  public void setScrollPosition(Point p) {
    Dimension size = tree.getPreferredSize(), view = getViewport().getExtentSize();
    getViewport().setViewPosition(new Point(Math.max(0, Math.min(p.x, size.width - view.width)),
        Math.max(0, Math.min(p.y, size.height - view.height))));
  }

  public void setEditInPlace(boolean edit) { tree.setEditable(edit); }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    tree.setEnabled(enabled);
  }
  public void requestFocus() { tree.requestFocus(); }
  public void addMouseListener(MouseListener l) { tree.addMouseListener(l); }
  public void addMouseMotionListener(MouseMotionListener l) { tree.addMouseMotionListener(l); }
  public void addKeyListener(KeyListener l) { tree.addKeyListener(l); }
}
