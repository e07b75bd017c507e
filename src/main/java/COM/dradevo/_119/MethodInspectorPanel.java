/*
 * Shows an object tree beside a method browser. Picking a node in the inspect tree fills the class
 * combo box with that object's superclass chain or, when Interfaces is checked, its interfaces.
 * Picking a combo entry lists that type's methods in methodsTree, and picking a method enables
 * Execute, which runs it and shows the returned object in the lower tree. selectedInspectable,
 * visibleClass and displayClasses carry state between these steps. Both tree panels must exist
 * before jbInit lays them out, and objectsModel is set in postInit before the first objectSelected
 * call reads it.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.PaneConstraints;
import borland.jbcl.model.BasicViewManager;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.GraphModel;
import borland.jbcl.model.GraphSelectionEvent;
import borland.jbcl.model.SingleGraphSelection;

import com.inprise.jbcl.control.SplitPanel;
import com.inprise.jbcl.control.TreeControl;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * <p>Title: MethodInspectorPanel</p>
 * <p>Description: This panel combines the ObjectInspectorPanel with submidiary
 * panels for viewing and invoking methods.</p>
 */

public class MethodInspectorPanel extends BasePanel {
  /**
   * Resolves inspect-tree selections to InspectNode nodes. It is only set in postInit, after
   * inspectPanel exists.
   */
  GraphModel objectsModel;
  /**
   * Node last resolved from the inspect tree; it is kept when that tree loses its selection, so
   * later steps go on using the previous object.
   */
  InspectNode selectedInspectable; 
  /**
   * Class or interface whose methods fill methodsTree. objectSelected resets it to the object's
   * own class, and visibleSelected changes it to the combo box choice.
   */
  Class visibleClass;        
  Class leafClass;           
  /**
   * True lists the superclass chain in the combo box and false lists interfaces. objectSelected
   * forces it true when the chain has no interfaces.
   */
  boolean displayClasses=true;
  SplitPanel splitPanel1 = new SplitPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  ObjectTreePanel inspectPanel;
  TreeControl methodsTree = new TreeControl();
  /**
   * Lower tree that shows the value returned by the last executed method.
   */
  ObjectTreePanel returnedInspectPanel;
  JPanel topRightPanel = new JPanel();
  JComboBox classComboBox = new JComboBox();
  JButton executeButton = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JCheckBox interfacesCheckBox = new JCheckBox();

  public MethodInspectorPanel() {
    this(null);
  }

  public MethodInspectorPanel(Object panelObject) {
    try {
      // Both tree panels are built before jbInit because jbInit places them in the split panel. A
      // failure here is only printed, which leaves the panel partly built.
      inspectPanel = new ObjectTreePanel(panelObject);
      returnedInspectPanel = new ObjectTreePanel(null);
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  /** Component initialization */
  public void jbInit() throws Exception{
    methodsTree.addSelectionListener(new MethodsTreeSelectionAdapter(this));
    this.setSize(new Dimension(489, 460));
    classComboBox.addItemListener(new ClassComboBoxItemListener(this));
    topRightPanel.setLayout(gridBagLayout2);
    executeButton.setLabel("Execute");
    interfacesCheckBox.setEnabled(false);
    interfacesCheckBox.setLabel("Interfaces");
    interfacesCheckBox.addItemListener(new InterfacesCheckBoxItemListener(this));
    executeButton.addActionListener(new MethodExecuteButtonListener(this));
    this.setLayout(gridBagLayout1);

    add(splitPanel1, new GridBagConstraints2(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints2.SOUTHWEST, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, -11));
    topRightPanel.add(classComboBox, new GridBagConstraints2(0, 0, 1, 1, 1.0, 0.0,GridBagConstraints2.NORTHEAST, GridBagConstraints2.HORIZONTAL, new Insets(4, 2, 2, 2), 0, 0));
    // The check box and the Execute button share grid cell (0,1); the SOUTHWEST and SOUTHEAST
    // anchors put them at opposite ends of that row.
    topRightPanel.add(interfacesCheckBox, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints2.SOUTHWEST, GridBagConstraints2.NONE, new Insets(2, 2, 2, 2), 0, 0));
    topRightPanel.add(executeButton, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints2.SOUTHEAST,
            GridBagConstraints2.NONE, new Insets(2, 2, 2, 2), 0, 0));
    // inspectPanel is the root pane. The methods tree goes to its right, the returned-value panel
    // below the methods tree, and the combo box panel above it.
    splitPanel1.add(inspectPanel, new PaneConstraints("inspectPanel", "inspectPanel", "Root", 1.0f));
    splitPanel1.add(methodsTree, new PaneConstraints("methodsTree", "inspectPanel", "Right", .4f));
    splitPanel1.add(returnedInspectPanel, new PaneConstraints("returnedInspectPanel", "methodsTree", "Bottom", .4f));
    splitPanel1.add(topRightPanel, new PaneConstraints("topRightPanel", "methodsTree", "Top", .22f));
  }

  public void postInit() {
    inspectPanel.treeControl1.addSelectionListener(new ObjectInspectorSelectionAdapter(this));
    // Must be set before objectSelected, because getSelectedInspectable resolves tree locations
    // through this model.
    objectsModel = inspectPanel.treeControl1.getModel();
    methodsTreeInit();
    objectSelected();
  }

  public void methodsTreeInit() {
    BasicViewManager vm = new BasicViewManager(new InspectNodePainter());
    methodsTree.setViewManager(vm);
  }

  public InspectNode getSelectedInspectable() {
    // With nothing selected the remembered node is returned, which is null before any selection.
    // Otherwise the first selected location is resolved and remembered.
    int selectionCount = inspectPanel.treeControl1.getSelection().getCount();
    boolean noSelection = selectionCount == 0;
    if (noSelection) {
      return selectedInspectable;
    }
    GraphLocation basicLocation = inspectPanel.treeControl1.getSelection().getAll()[0];
    selectedInspectable = (InspectNode)objectsModel.get(basicLocation);
    return selectedInspectable;

  }

  public void objectSelected() {
    InspectNode selectedInspectable = getSelectedInspectable();
    // With no node, only the interfaces box changes; the combo box and methods tree keep their old
    // contents.
    if (selectedInspectable == null) {
      interfacesCheckBox.setEnabled(false);
      return;
    }
    visibleClass = selectedInspectable.getObjectClass();
    leafClass = visibleClass;
    // A null class, or a chain in which no class declares an interface, counts as class-only. For
    // ArrayList the first step already finds List, so the box is enabled.
    boolean singleClassInterface = visibleClass == null;
    if (visibleClass != null)
      singleClassInterface = !hasInterfaces(visibleClass);
    if (singleClassInterface) {
      displayClasses = true;
      interfacesCheckBox.setEnabled(false);
      // Unchecking a box that was checked also fires its item listener, so changeHierarchy
      // rebuilds the combo box once before the call below rebuilds it again.
      interfacesCheckBox.setSelected(false);
    } else {
      // displayClasses is left as it was, so the earlier check box choice still applies.
      interfacesCheckBox.setEnabled(true);
    }
    updateClassComboBox();

  }

  /**
   * Walks root and each superclass and returns true at the first class whose getInterfaces result
   * is non-empty. getInterfaces lists only directly declared interfaces, and that is enough for
   * this test.
   */
  private static boolean hasInterfaces(Class root) {
    for (Class current = root; current != null; current = current.
                                              getSuperclass()) {
      Class[] interfaces = current.getInterfaces();
      if (interfaces != null && interfaces.length > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Collects the interfaces of root and then of each superclass in turn, expanding each class's
   * list depth first through addInterfaces. An interface reached along two paths appears twice.
   */
  private static Vector hierarchyWithInterfaces(Class root) {
    Vector v = new Vector();
    for (Class current = root; current != null; current = current.
                                              getSuperclass()) {
      addInterfaces(v, current);
    }
    return v;
  }

  private static void addInterfaces(Vector v, Class root) {
    Class[] interfaces = root.getInterfaces();
    // Runs from the last declared interface backwards and recurses into each one's
    // super-interfaces right after adding it. For interfaces A, B where B extends C, the vector
    // gets B, C, A.
    for (int lcv = interfaces.length - 1; lcv >= 0; lcv--) {
      v.addElement(interfaces[lcv]);
      addInterfaces(v, interfaces[lcv]);
    }
  }

  public void updateClassComboBox(){
    // Reads the field directly, so a node must already have been resolved by objectSelected.
    Class currentClass = selectedInspectable.getObjectClass();
    String foundClassName = "";
    if (classComboBox.getItemCount() > 0)
      classComboBox.removeAllItems();
    classComboBox.setEditable(true);
    if (currentClass != null) {
      classComboBox.setEnabled(true);
      if(displayClasses){
        Vector v = new Vector();
        // v runs from the object's class up to Object, and adding it in reverse puts Object first
        // and the object's own class last. For ArrayList the order is Object, AbstractCollection,
        // AbstractList, ArrayList.
        for(Class classParam = currentClass;classParam != null; classParam = classParam.getSuperclass())
          v.addElement(classParam);
        for(int lcv=v.size()-1; lcv>=0; lcv--){
          foundClassName = MethodInspectable.getShortClassName((Class)v.elementAt(lcv));
          classComboBox.addItem(foundClassName);
        }
      }
      else {
        // Only interfaces are listed in this mode, never the classes themselves. The reverse order
        // makes v's first element, the root class's last declared interface when it has one, the
        // final entry.
        Vector v = hierarchyWithInterfaces(currentClass);
        for (int lcv = v.size() - 1; lcv >= 0; lcv--) {
          foundClassName = MethodInspectable.getShortClassName((Class) v.elementAt(lcv));
          classComboBox.addItem(foundClassName);
        }
      }
    }
    else {
      classComboBox.setEnabled(false);
    }
    classComboBox.setEditable(false);
    // foundClassName is the last entry added, or an empty string when the class is null. Changing
    // the selection fires an item event, which classComboBox_itemStateChanged passes on to
    // visibleSelected.
    classComboBox.setSelectedItem(foundClassName);
    classComboBox.repaint();
  }

  public void displayForVisible() {
    // Execute stays off until a method row is selected.
    executeButton.setEnabled(false);
    methodsTree.removeAllItems();
    InspectNode methodsRoot = InspectNodeFactory.createCustom("Methods");
    GraphLocation rootLocation = methodsTree.setRoot(methodsRoot);

    Vector inspectableMethods = selectedInspectable.getInspectableMethods(
        visibleClass);
    Enumeration enumeration = inspectableMethods.elements();
    while (enumeration.hasMoreElements()) {
      InspectNode inspectable = (InspectNode) enumeration.nextElement();
      methodsTree.addChild(rootLocation, inspectable);
    }
    methodsTree.expand(rootLocation);
    // Selecting the root makes getSelectedMethod return null, so methodSelected keeps Execute
    // disabled.
    SingleGraphSelection selection = new SingleGraphSelection(rootLocation);
    methodsTree.setSelection(selection);
  }


  public MethodInspectable getSelectedMethod() {
    int selectionCount=methodsTree.getSelection().getCount();
    boolean noSelection = selectionCount==0;
    if (noSelection)
      return null;
    GraphLocation basicLocation =
        methodsTree.getSelection().getAll()[0];
    // The root is the "Methods" label node, not a method.
    if (basicLocation.equals(methodsTree.getRoot()))
      return null;
    // Every other node was added by displayForVisible and must be a MethodInspectable.
    MethodInspectable method = (MethodInspectable) methodsTree.
                                          get(basicLocation);
    return method;
  }

  public void executeMethod() {
    MethodInspectable method=getSelectedMethod();
    if (method==null)
      return;
    inspectPanel.collapseSelected();
    Object returnObject=null;
    try {
      returnObject=method.execute();
    }
    catch(Exception e) {
      new ErrorDialog(getFrame(),e);
    }
    // "getThis" on a InspectableNode uses the two-argument setObject with false; all others use the plain
    // form.
    if ((selectedInspectable instanceof InspectableNode) &&
        (method.getStringValue().equals("getThis")))
      returnedInspectPanel.setObject(returnObject,false);
    else
      returnedInspectPanel.setObject(returnObject);
  }
  public void methodSelected() {
    MethodInspectable selectedMethod = getSelectedMethod();
    // Execute is enabled only for a non-root method whose canExecute is true.
    if( selectedMethod!=null &&
       selectedMethod.canExecute())
      executeButton.setEnabled(true);
    else
      executeButton.setEnabled(false);
    methodsTree.repaint();
  }
  public void visibleSelected() {
    String selectedClassName = (String) classComboBox.getSelectedItem();
    if (selectedClassName == null) {
      return;
    }
    Class tempClass = selectedInspectable.getObjectClass();
    // Walks up from the object's class comparing names. On a match visibleClass is set and
    // tempClass is nulled to end the loop; with no match visibleClass keeps its old value.
    if (displayClasses) {
      while (tempClass != null) {
        if (selectedClassName.equals(MethodInspectable.getShortClassName(
            tempClass))) {
          visibleClass = tempClass;
          tempClass = null;
          continue;
        }
        tempClass = tempClass.getSuperclass();
      }
    } else {
      // Takes the first interface whose name matches, so a repeated entry resolves to its earliest
      // place in v.
      Vector v = hierarchyWithInterfaces(tempClass);
      for(int lcv=0; lcv< v.size(); lcv++){
        if (selectedClassName.equals(MethodInspectable.getShortClassName((Class)(v.
            elementAt(lcv))))) {
          visibleClass = (Class)(v.elementAt(lcv));
          break;
        }
      }
    }
    // Runs even when nothing matched, which redisplays the previous visibleClass.
    displayForVisible();
  }

  void changeHierarchy() {
    // A checked box means interfaces and an unchecked box means superclasses.
    displayClasses = !interfacesCheckBox.isSelected();
    updateClassComboBox();
  }

  void objectInspectorPanel1_selectionChanged(GraphSelectionEvent e) {
    executeButton.setEnabled(false);
    // The returned-value pane's selections are dropped and its tree rebuilt before the newly
    // selected object is taken up.
    returnedInspectPanel.selections = null;
    returnedInspectPanel.treeContainerInit();
    objectSelected();
  }

  void executeButton_actionPerformed(ActionEvent e) {
    executeMethod();
  }

  void methodsTree_selectionChanged(GraphSelectionEvent e) {
    methodSelected();
  }

  void interfacesCheckBox_itemStateChanged(ItemEvent e) {
    changeHierarchy();
  }

  void classComboBox_itemStateChanged(ItemEvent e) {
    // Only SELECTED events pass; a change of item also delivers a DESELECTED event for the old
    // item, which would otherwise trigger a second redisplay.
    if (e.getStateChange()==e.SELECTED)
      visibleSelected();
  }

}
