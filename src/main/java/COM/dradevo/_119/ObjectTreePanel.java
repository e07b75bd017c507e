/*
 * Shows an object as an inspection tree in a JBCL tree control whose children load only when a
 * node is expanded, and offers a right-click Inspect menu. setObject turns the value into an
 * InspectNode root: it unwraps an InspectableNode, takes an InspectNode as it is, and otherwise
 * builds one through InspectNodeFactory. treeContainerInit installs that root and selects it. Any
 * node with children gets a single null child so it appears expandable; expand swaps that null
 * child for the real children the first time the node opens. selectionChanged stores the selected
 * object in treeSelection, which the Inspect item passes to an object inspector.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.model.BasicTreeContainer;
import borland.jbcl.model.BasicViewManager;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.GraphSelectionAdapter;
import borland.jbcl.model.GraphSelectionEvent;
import borland.jbcl.model.LinkedTreeNode;
import borland.jbcl.model.SingleGraphSelection;

import com.inprise.jbcl.control.TreeControl;
import com.inprise.jbcl.view.TreeEvent;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ObjectTreePanel extends BasePanel {
  /**
   * Root InspectNode of the tree, set by setObject or setInspectable.
   */
  InspectNode selections;
  /**
   * Last object selected in the tree; it keeps its value when the selection becomes empty.
   */
  Object treeSelection;

  BasicTreeContainer treeContainer = new BasicTreeContainer();
  TreeControl treeControl1 = new TreeControl();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public ObjectTreePanel() {
    this(null);
  }

  public ObjectTreePanel(Object obj) {
    super();
    try {
      // setObject runs before the control has its view manager and model. postInit then calls
      // treeControl1Init, which installs them and calls treeContainerInit again, so the root is
      // set up a second time on the configured control.
      setObject(obj);
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    treeControl1.setEditInPlace(false);
    treeControl1.addSelectionListener( new GraphSelectionAdapter() {
      public void selectionChanged(GraphSelectionEvent gse) {
        treeControl1_selectionChanged(gse);
      }
    });
    inspectMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        inspectMenu_actionPerformed(e);
      }
    });
    treeControl1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        treeControl1_mouseReleased(e);
      }
    });
    treeControl1.addTreeListener(new ObjectTreeExpandAdapter(this));

    this.setLayout(gridBagLayout1);
    this.add(treeControl1,  new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(1, 1, 1, 1), 294, 194));
    treePopupMenu.add(inspectMenu);
    inspectMenu.setLabel("Inspect");
  }

        public void postInit() {
          treeControl1Init();
        }

  public void dispose() {
  }
  public void treeControl1Init() {
    BasicViewManager vm = new BasicViewManager(new InspectNodePainter());
    treeControl1.setViewManager(vm);
    treeControl1.setModel(treeContainer);
    treeContainerInit();
  }
  public void expandAll() {
    treeControl1.expandAll(treeControl1.getRoot());
  }
  public void selectionChanged() {
    GraphLocation[] items = treeControl1.getSelection().getAll();
    if(items.length == 0) return;
    GraphLocation selGL = items[0];
    // Only the first selected location counts.
    treeSelection = treeControl1.get(selGL);
  }

  public void showString(String pString) {
    TextViewerDialog pDialog = new TextViewerDialog(getJFrame(),"Statistics Text",true);
    pDialog.setText(pString);
    pDialog.setSize(640, 280);
    ImageResources.centerOnScreen(pDialog);
    pDialog.show();
  }

  public void showPopup(MouseEvent e) {
    if(e.isMetaDown()) {
      // In AWT, isMetaDown is true for right-button events. The scroll bar positions are
      // subtracted from the point before the menu is shown at it.
      e.translatePoint(treeControl1.getHorizontalScrollBar().getValue()*-1, treeControl1.getVerticalScrollBar().getValue()*-1);
      treeControl1.add(treePopupMenu);
      treePopupMenu.show(treeControl1, e.getX(), e.getY());
    }
  }

  public void inspectSelection() {
    // Inspects the object last stored by selectionChanged, not by a fresh read of the selection.
    new ObjectInspectorLauncher(treeSelection, true, true, getFrame());
  }

  public void showAllStringValues() {
    showString(getAllStringValues());
  }

  public String getAllStringValues() {
    GraphLocation root = treeControl1.getRoot();
    // The root object must be an AbstractInspectable, or the cast throws ClassCastException.
    return ((AbstractInspectable)treeControl1.get(root)).getAllStringValues();
  }

  public void setInspectable(InspectNode pValue) {
    selections = pValue;
    treeContainerInit();
  }

  public void setObject(Object pValue) {
    setObject(pValue, true);
  }

  /**
   * A InspectableNode wrapper is unwrapped and passed on with isTop false, so only the outermost object
   * counts as top.
   */
  public void setObject(Object pValue, boolean isTop) {
    if(pValue instanceof InspectableNode) {
      setObject(((InspectableNode)pValue).getInternalObject(), false);
      return;
    }

    if(pValue instanceof InspectNode) {
      setInspectable((InspectNode)pValue);
      return;
    }
    // isTop is true here unless an InspectableNode wrapper was unwrapped first.
    selections = InspectNodeFactory.createFromObject(pValue, isTop);
    treeContainerInit();
  }

  public void treeContainerInit() {
    // With no object, a NullNode becomes the root, so the tree always has one.
    if(selections == null) {
      selections = new NullNode();
    }
    GraphLocation root = treeContainer.setRoot(selections);
    if(selections.hasChildren()) {
      // The null child only makes the root expandable; expand later replaces it with the real
      // children.
      treeContainer.addChild(root, null);
    }
    SingleGraphSelection newSel = new SingleGraphSelection(root);
    treeControl1.setSelection(newSel);
    treeControl1.expand(root);
  }

  /**
   * Each child with children of its own also gets a null child, so the tree loads one level at a
   * time.
   */
  public void addChildrenToTree(GraphLocation parent, Object parentObj) {
    // parentObj and every child must be InspectNode instances, or the casts throw.
    Enumeration list = ((InspectNode)parentObj).getChildren().elements();
    GraphLocation loc;
    Object obj;
    while(list.hasMoreElements()) {
      obj = list.nextElement();
      loc = treeContainer.addChild(parent, (InspectNode)obj);
      if(((InspectNode)obj).hasChildren()) {
        treeContainer.addChild(loc, null);
      }
    }
  }

  public void expand(TreeEvent e) {
    LinkedTreeNode parent = (LinkedTreeNode)e.getLocation();
    LinkedTreeNode child = parent.getFirstChild();
    // A non-null first child means the children were loaded before, so expanding again adds
    // nothing.
    if(treeContainer.get(child) != null) return;

    Object parentObj = treeContainer.get(parent);
    //first remove the little nodule under the parent
    treeContainer.removeChildren(parent);
    addChildrenToTree(parent, parentObj);
  }

  public GraphLocation getSelectedLocation() {
    boolean selectionEmpty;
    GraphLocation[] selectedLocation = null;
		selectionEmpty = treeControl1.getSelection().getCount() == 0;
    if (selectionEmpty) {
      return null;
    }else{
      selectedLocation = treeControl1.getSelection().getAll();
      return selectedLocation[0];
    }
  }

  public void collapseSelected() {
    GraphLocation loc = getSelectedLocation();
    treeControl1.collapse(loc);
  }

	public Object getSelectedObject() {
    GraphLocation loc = getSelectedLocation();
    Object obj = treeControl1.get(loc);
    return obj;
  }

  void treeControl1_nodeExpanded(TreeEvent e) {
    expand(e);
  }
  /**
   * Field initializers run before the constructor body, so these menu objects already exist when
   * jbInit uses them.
   */
  JPopupMenu treePopupMenu = new JPopupMenu();
  JMenuItem inspectMenu = new JMenuItem();

  void treeControl1_mouseReleased(MouseEvent e) {
    showPopup(e);
  }

  void inspectMenu_actionPerformed(ActionEvent e) {
    inspectSelection();
  }

  void treeControl1_selectionChanged(GraphSelectionEvent e) {
    selectionChanged();
  }
}
