/*
 * Shows a directory tree rooted at DirectoryNode.getRoot and lets the user pick one directory,
 * which getDirectory returns after ok. postInit loads the root and its first level, then walks the
 * list that root.getSubDirectoriesTo returns for the starting path, loading and expanding each
 * entry, and selects the last one. Folders are loaded lazily: each gets a null placeholder child,
 * and expand replaces it with real children the first time the node opens. imagePairs lets find
 * map a DirectoryNode back to its tree location, and selectDirectory swaps open and closed folder
 * icons on the shared selectedPair.
 */
package COM.dradevo._119;

import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.BasicViewManager;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.GraphSelectionEvent;
import borland.jbcl.model.LinkedTreeNode;

import com.inprise.jbcl.control.TreeControl;
import com.inprise.jbcl.view.CompositeItemPainter;
import com.inprise.jbcl.view.ImageItemPainter;
import com.inprise.jbcl.view.SelectableTextItemPainter;
import com.inprise.jbcl.view.TreeEvent;
import com.objectspace.jgl.Pair;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Each tree node's value is a Pair of icon (first) and DirectoryNode directory (second). imagePairs maps
 * each loaded directory to its Pair so find() can locate its node.
 */
public class DirectoryDialog extends BasePanel {
  /**
   * Lookups in find succeed only if the nodes from getSubDirectoriesTo are equal, as Hashtable
   * keys, to the ones stored here by addSubDirectories.
   */
  Hashtable imagePairs = new Hashtable ();
  ImageResources imageAccess = new ImageResources(null);
  /**
   * Starting path given to the constructor; postInit expands the tree down to it.
   */
  String path;
  DirectoryNode selectedDirectory;
  /**
   * Tree value of selectedDirectory, kept so its icon can be reset to a closed folder when the
   * selection moves.
   */
  Pair selectedPair;
  /**
   * Set only by ok; stays null after cancel or when a node with drives was chosen.
   */
  String directory;
  XYLayout xYLayout1 = new XYLayout();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  TreeControl treeControl1 = new TreeControl();
  JLabel locationLabel = new JLabel();
  JLabel directoryLabel = new JLabel();

  public DirectoryDialog (String path) {
    this.path = path;
    try {
      // jbInit attaches the controls and listeners before postInit fills the tree; an exception
      // from either is only printed, leaving a partly built panel.
      jbInit();
      this.postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    xYLayout1.setWidth(331);
    xYLayout1.setHeight(324);
    okButton.setLabel("OK");
    okButton.addKeyListener(new DirectoryOkButtonKeyAdapter(this));
    okButton.addActionListener(new DirectoryOkButtonListener (this));
    cancelButton.setLabel("Cancel");
    cancelButton.addKeyListener(new DirectoryCancelButtonKeyAdapter (this));
    cancelButton.addActionListener(new DirectoryCancelButtonAdapter (this));
    treeControl1.setEditInPlace(false);
    treeControl1.addKeyListener(new TreeKeyAdapter (this));
    locationLabel.setText("Location:");
    treeControl1.addMouseListener(new TreeControlMouseAdapter (this));
    treeControl1.addSelectionListener(new TreeSelectionAdapter (this));
    directoryLabel.setText("temp");
    treeControl1.addTreeListener(new TreeExpandAdapter (this));
    setLayout(xYLayout1);
    add(okButton, new XYConstraints(160, 289, 80, -1));
    add(cancelButton, new XYConstraints(245, 289, 80, -1));
    add(treeControl1, new XYConstraints(12, 75, 312, 200));
    add(locationLabel, new XYConstraints(12, 15, -1, -1));
    add(directoryLabel, new XYConstraints(12, 40, 315, -1));
  }

  public void postInit () {
    this.treeControl1Init();
    DirectoryNode root = DirectoryNode.getRoot();
    Pair rootPair;
    // A root that has drives gets the computer icon, any other root the folder icon.
    if (root.hasDrives()) {
      rootPair = new Pair (this.imageAccess.getComputer(this), root);
    }
    else {
      rootPair = new Pair(this.imageAccess.getFolder(this), root);
    }
    this.imagePairs.put(root, rootPair);
    GraphLocation rootLocation = this.treeControl1.setRoot(rootPair);
    // The root's children are loaded at once, so the root never carries a placeholder.
    this.addSubDirectories(rootLocation, root);
    Vector directories = root.getSubDirectoriesTo(this.path);
    GraphLocation location = rootLocation;
    Enumeration enumeration = directories.elements();
    this.treeControl1.expand(rootLocation);
    // Order matters: a directory is in imagePairs only after its parent was expanded, so each step
    // expands the current node before the next find. For a route a then b, root's children are
    // loaded, a is found and expanded (loading b), then b is found and expanded. With an empty
    // route the root itself is selected.
    while (enumeration.hasMoreElements()) {
      DirectoryNode directory = (DirectoryNode)enumeration.nextElement();
      location = this.find(directory);
      this.expand(location);
      this.treeControl1.expand(location);
    }
    this.selectInit(location);
  }

  public GraphLocation find (DirectoryNode directory) {
    // The directory must already have been loaded by postInit or addSubDirectories, or no Pair is
    // found.
    Pair pair = (Pair)this.imagePairs.get (directory);
    return this.treeControl1.find (pair);
  }

  public void treeControl1Init () {
    try {
      // Each node's Pair is painted as its icon followed by selectable text; a failure here is
      // only printed.
      CompositeItemPainter painter = new CompositeItemPainter
              (new ImageItemPainter(this.treeControl1, 1), new SelectableTextItemPainter());
      BasicViewManager viewManager = new BasicViewManager(painter, null);
      this.treeControl1.setViewManager(viewManager);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void selectInit (GraphLocation location) {
    // selectDirectory runs first so the label and icons are updated for the initial node.
    this.selectDirectory (location);
    this.treeControl1.getSelection().add(location);
  }

  /**
   * Database entries become leaves; every other directory gets a null placeholder child. Each new
   * Pair is recorded in imagePairs so find can reach it later.
   */
  public void addSubDirectories (GraphLocation location, DirectoryNode parentDirectory) {
    Vector directories = parentDirectory.getSubDirectories();
    for (Enumeration enumeration = directories.elements(); enumeration.hasMoreElements();) {
      DirectoryNode directory = (DirectoryNode)enumeration.nextElement();
      Pair pair = null;
      if (directory.isDatabase()) {
        pair = new Pair (this.imageAccess.getDatabase(this), directory);
        this.imagePairs.put (directory, pair);
        this.treeControl1.addChild(location, pair);
      }
      else {
        pair = new Pair (this.imageAccess.getFolder(this), directory);
        this.imagePairs.put (directory, pair);
        GraphLocation subLocation = this.treeControl1.addChild(location, pair);
        // placeholder child so the folder shows as expandable until it is opened
        this.treeControl1.addChild(subLocation, null);
      }
    }
  }

  public void expand (GraphLocation location) {
    Pair pair = (Pair)this.treeControl1.get(location);
    DirectoryNode directory = (DirectoryNode)pair.second;
    GraphLocation childLocation = ((LinkedTreeNode)location).getFirstChild();
    Pair childPair = (Pair)this.treeControl1.get (childLocation);
    // A null first child marks the unopened placeholder, so children are loaded only once; opening
    // the node again leaves the existing children in place and adds no duplicates.
    if (childPair == null) {
      this.treeControl1.removeChildren (location);
      this.addSubDirectories(location, directory);
    }
  }

  public void selectDirectory (GraphLocation location) {
    // The previous selection, if a standard directory, goes back to the closed folder icon before
    // the new one gets the open icon and its full name in the label.
    if (this.selectedDirectory != null && this.selectedDirectory.isStandardDirectory() == true) {
      this.selectedPair.first = this.imageAccess.getFolder(this);
    }
    this.selectedPair = (Pair)this.treeControl1.get (location);
    this.selectedDirectory = (DirectoryNode)this.selectedPair.second;
    if (this.selectedDirectory.isStandardDirectory() == true) {
      this.selectedPair.first = this.imageAccess.getFolderOpen(this);
    }
    this.directoryLabel.setText(this.selectedDirectory.getFullName());
  }

  public String getDirectory () {
    return this.directory;
  }

  /**
   * A node with drives yields null and stores no last path. Otherwise the full name is returned
   * and its path remembered via Settings.setLastPath.
   */
  public void ok () {
    if (this.selectedDirectory.hasDrives()) {
      this.directory = null;
    }
    else {
      this.directory = this.selectedDirectory.getFullName();
      Settings.setLastPath(this.selectedDirectory.getDirectoryPath());
    }
    this.dispose();
  }

  /**
   * The panel must sit inside a JDialog, since its top-level ancestor is cast to one.
   */
  public void dispose () {
    ((JDialog)this.getTopLevelAncestor()).dispose();
  }

  /**
   * Brings the first selected node into view 15 pixels below the top and gives it subfocus; at
   * least one node must be selected.
   */
  public void scrollSubfocus()
  {
    this.treeControl1.requestFocus();
    GraphLocation[] locations = this.treeControl1.getSelection().getAll();
    GraphLocation location = locations[0];
    Rectangle rectangle = this.treeControl1.getNodeRect(location);
    Point point = rectangle.getLocation();
    point.translate(0, -15);
    this.treeControl1.setScrollPosition(point);
    this.treeControl1.setSubfocus(location);
  }

  void treeControl1_nodeExpanded(TreeEvent e) {
    this.expand (e.getLocation());
  }

  void treeControl1_selectionChanged(GraphSelectionEvent e) {
    GraphLocation locations[] = e.getSelection().getAll();
    // An empty selection is ignored, so the previous selection and label stay.
    if (locations.length == 0)
      return;
    this.selectDirectory (locations[0]);
  }

  void treeControl1_mousePressed(MouseEvent e) {
    // A double-click on a database confirms the dialog; on any other node it toggles expansion and
    // loads children still behind the placeholder.
    if (e.getClickCount() > 1) {
      GraphLocation location = this.treeControl1.hitTest(e.getX(), e.getY());
      if (location == null)
        return;
      Pair pair = (Pair)this.treeControl1.get(location);
      DirectoryNode directory = (DirectoryNode)pair.second;
      if (directory.isDatabase()) {
        this.ok();
      }
      else {
        this.treeControl1.toggleExpanded (location);
        this.expand (location);
      }
    }
  }

  void okButton_actionPerformed(ActionEvent e) {
    this.ok();
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  /**
   * Enter on OK, on Cancel or in the tree acts like the matching click.
   */
  void okButton_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      this.ok();
  }

  void cancelButton_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      this.dispose();
  }

  void treeControl1_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      this.ok();
  }
}
