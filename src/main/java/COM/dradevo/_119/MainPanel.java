/*
 * Shows open databases as a tree on the left and an editor card for the selected node on the
 * right. Every tree node holds a Pair of icon and domain object, and imagePairs maps each object
 * back to its Pair so locationFor can find that node's GraphLocation. Group nodes start with a
 * null placeholder child, and the nodeExpanded handler swaps it for real children through
 * addChildrenToTree. Tree selection drives selectionChanged, which runs finishEdits, sets the
 * matching selected* fields and domainConnection, and shows a lazily created CardLayout card. The
 * new* and delete* actions read those selected* fields: they change the model, save through
 * domainConnection, then add or remove tree nodes and move the subfocus. Construction runs
 * preInit, jbInit and postInit in that order.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.PaneConstraints;
import borland.jbcl.model.BasicTreeContainer;
import borland.jbcl.model.BasicViewManager;
import borland.jbcl.model.GraphLocation;
import borland.jbcl.model.GraphModelEvent;
import borland.jbcl.model.GraphSelectionEvent;
import borland.jbcl.model.GraphSubfocusEvent;
import borland.jbcl.model.LinkedTreeNode;
import borland.jbcl.model.SingleGraphSelection;
import borland.jbcl.util.VetoException;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.Message;
import com.inprise.jbcl.control.SplitPanel;
import com.inprise.jbcl.control.StatusBar;
import com.inprise.jbcl.control.TreeControl;
import com.inprise.jbcl.view.CompositeItemEditor;
import com.inprise.jbcl.view.CompositeItemPainter;
import com.inprise.jbcl.view.ImageItemPainter;
import com.inprise.jbcl.view.TreeAdapter;
import com.inprise.jbcl.view.TreeEvent;
import com.objectspace.jgl.Pair;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * The many receiver and action interfaces let menus, popups and dialogs call back into this single
 * panel, so every action reads the same selected* fields that selectionChanged keeps current.
 */
public class MainPanel extends BasePanel implements DatabaseRegistry, DatabaseActions, DatabaseMenuActions, IndexOperations, TableActions, ViewActions, PublicationMenuActions, PubTableActions,
												PubViewOwner, PubIndexActions, PubForeignKeyMenuReceiver, PubJarFileMenuReceiver, PubStoredStatementActions, PublicationTableActions,
												PubViewsMenuReceiver, PubJarFileGroupMenuReceiver, PubStoredStatementGroupActions, PubIndexMenuReceiver, PubKeysGroupMenuReceiver, PublicationActions,
												TableMenuReceiver, CheckReceiver, ViewsContainer, AliasActions, PubAliasActions, AliasEntity, CheckMenuReceiver, IndexMenuReceiver,
												JarFileActions, JarFileMenuReceiver,
												StoredStatementMenuReceiver, StoredStatementGroupMenuReceiver, KeyMenuReceiver, KeysGroupMenuReceiver {
	/**
	 * Replaced by connectionSourceInit during construction; handed to NewDatabaseDialog and to
	 * each Database built in openDatabase(String), and its driver may be switched by startDriver.
	 */
	ConnectionSpec connSource;
	String openDirectory;
	/**
	 * Open databases in the order they were added; alreadyOpen and selectOpenDatabase search it by
	 * upper-case name, and removeFromTree(Database, boolean) takes entries out again.
	 */
	Vector databases = new Vector();
	/**
	 * The root object of the tree; addNode(Database) uses it as the parent of every database node,
	 * and closeDatabase moves focus back to it.
	 */
	SystemNode selectedSystem;
	Database selectedDatabase;
	Table selectedTable;
	Column selectedColumn;
	TableIndex selectedIndex;
	TableKey selectedKey;
	CheckConstraint selectedCheck;
	View selectedView;
	Alias selectedAlias;
	JarFile selectedJarFile;
	StoredStatementObject selectedStoredStatement;
	Trigger selectedTrigger;
	/**
	 * Domain object of the node last handled by selectionChanged; the new* actions derive the
	 * target database from it, and updateMenuBar and treeControl1PopupMenu read its menu.
	 */
	DbObject selectedDomain;
	Publication selectedPublication;
	PubTable selectedPublicationTable;
	PubIndex selectedPublicationIndex;
	PubForeignKey selectedPublicationForeignKey;
	PubKey selectedPublicationKey;
	PubCheck selectedPublicationCheck;
	PubView selectedPublicationView;
	PublicationAliasNode selectedPublicationAlias;
	PubJarFile selectedPublicationJarFile;
	PubStoredStatement selectedPublicationStoredStatement;
	/**
	 * Tree model whose node values are Pair(image, DbObject); a null value marks a group that has
	 * not been expanded yet.
	 */
	BasicTreeContainer treeContainer = new BasicTreeContainer();
	/**
	 * Maps each DbObject to the exact Pair stored in treeContainer; entries must be removed
	 * whenever nodes are removed, or locationFor will still resolve objects that left the tree.
	 */
	Hashtable imagePairs = new Hashtable();
	/**
	 * Session of selectedDatabase, reassigned only through setSelectedDatabase; every
	 * delete*Confirmed and nameChanged saves through it, so it must match the object being
	 * changed.
	 */
	DatabaseSession domainConnection;
	/**
	 * Both flags are copied onto each Database when it is opened or refreshed; changing either
	 * through its setter refreshes all open databases.
	 */
	boolean showSystemTables = false;
	boolean showSystemStoredStatements = false;
	/**
	 * Null when running as an application; when set, updateFileMenu and updateMenuBar return at
	 * once and no frame menus are touched.
	 */
	Applet applet;
	ImageResources imageAccess;
	/**
	 * Each editor below starts null and is created on first use and added to editPanels under a
	 * card name equal to its field name, the same string that cardLayout1.show is given.
	 */
	SystemEditPanel systemEditPanel1;
	DatabaseEditor tabbedDatabasePanel;
	AliasEditor tabbedAliasPanel1;
	TableTabsEditPanel tabbedTablePanel;
	ViewTabbedEditPanel tabbedViewPanel;
	PublicationPanel tabbedPublicationPanel;
	PublicationTablesPanel tabbedPubTablesPanel;
	PubIndexesPanel tabbedPubIndexesPanel;
	IndexPanel tabbedIndexPanel;
	PubKeysPanel tabbedPubKeysPanel;
	PubChecksPanel tabbedPubChecksPanel;
	KeyTabbedPanel tabbedKeyPanel;
	CheckEditorPanel tabbedCheckPanel;
	JarFileTabbedPanel tabbedJarFilePanel;
	JarFilesGroupPanel tabbedJarFilesPanel;
	StoredStatementPanel tabbedStoredStatementPanel;
	StoredStatementGroupPanel tabbedStoredStatementsPanel;
	PubTableEditTabs tabbedPubTablePanel;
	PubIndexTabbedPanel tabbedPubIndexPanel;
	PubForeignKeyPanel tabbedPubForeignKeyPanel;
	PubKeyPanel tabbedPubKeyPanel;
	PubCheckPanel tabbedPubCheckPanel;
	PubViewTabbedEditPanel tabbedPubViewPanel;
	PublicationViewsPanel tabbedPubViewsPanel;
	PubAliasPanel tabbedPubAliasPanel;
	PubAliasesEditPanel tabbedPubAliasesPanel;
	PubJarFilePanel tabbedPubJarFilePanel;
	PubJarFilesPanel tabbedPubJarFilesPanel;
	PubStoredStatementPanel tabbedPubStoredStatementPanel;
	PubStoredStatementsPanel tabbedPubStoredStatementsPanel;
	PublicationsEditPanel tabbedPubsPanel;
	TablesEditPanel tabbedTablesPanel;
	TriggerPanel tabbedTriggerPanel;
	TriggersGroupPanel tabbedTriggersPanel;
	IndexGroupEditPanel tabbedIndexesPanel;
	KeysGroupPanel tabbedKeysPanel;
	CheckGroupEditPanel tabbedChecksPanel;
	ViewsPanel tabbedViewsPanel;
	AliasGroupEditor tabbedAliasesPanel;
	GeneralPanel tabbedDomainsPanel;
	/**
	 * Last mouse move over the tree, kept only so saveEdits can open its dialog near the pointer.
	 */
	java.awt.event.MouseEvent mouseMoveEvent;
	TreeControl treeControl1 = new TreeControl();
	SplitPanel splitPanel1 = new SplitPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BevelPanel editPanels = new BevelPanel();
	CardLayout cardLayout1 = new CardLayout();
	BevelPanel treePanel = new BevelPanel();
	StatusBar statusBar1 = new StatusBar();
	BevelPanel editAreaPanel = new BevelPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * With a null applet the panel runs standalone and manages its frame's menus; with an applet
	 * those menu updates are skipped.
	 */
	public MainPanel(Applet applet, ConnectionSpec connSource) {
		this.applet = applet;
		this.connSource = connSource;
		try {
			// preInit calls connectionSourceInit, which assigns a new ConnectionSpec built from Settings
			// settings, so the source passed in is overwritten. Any exception during setup is only
			// printed, leaving the panel partly built.
			preInit();
			jbInit();			
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public MainPanel(ConnectionSpec connectionSource) {
		this(null, connectionSource);
	}

	public MainPanel() {
		this(null, new ConnectionSpec(true));
	}

	/**
	 * During construction the panel may have no top-level ancestor yet, in which case waitCursor
	 * and the matching defaultCursor in postInit change nothing.
	 */
	public void preInit() throws Exception {
		waitCursor();
		imageAccess = new ImageResources(applet);
		connectionSourceInit();
	}
	
	/**
	 * Moves the subfocus to the database node that owns selectedDomain; selectedDomain must be set
	 * and its database must still have a tree node.
	 */
	public void home() {
		GraphLocation location = locationFor(selectedDomain.getDatabase());
		treeControl1.setSubfocus(location);
		updateFileMenu();
	}

	/**
	 * Always builds a fresh ConnectionSpec, replacing whatever connSource held.
	 */
	public void connectionSourceInit() {
		connSource = new ConnectionSpec();
		connSource.setURLPrefix(Settings.getURLPrefix());
		connSource.setHost(Settings.getHost());
		connSource.setPort(Settings.getPort());
		connSource.setAttributes(Settings.getAttributes());
		connSource.setDriver(Settings.getDriverClass());
	}

	/**
	 * Builds the split layout: tree above a status bar on one side, the CardLayout edit area
	 * beside it, and wires tree listeners through adapter objects that receive this panel.
	 */
	public void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		editPanels.setLayout(cardLayout1);
		treePanel.setLayout(gridBagLayout1);
		editAreaPanel.setLayout(gridBagLayout2);
		this.add(splitPanel1, BorderLayout.CENTER);
		treePanel.add(treeControl1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 95, 357));
		treePanel.add(statusBar1, new GridBagConstraints2(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), 0, 0));
		editAreaPanel.add(editPanels, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 172, 311));
		// The tree pane is the split root and the edit area is placed beside it; viewAll reuses
		// these same constraints to restore the tree pane.
		splitPanel1.add(treePanel, new PaneConstraints("treePanel", "treePanel", "Root", 1.0f));
		splitPanel1.add(editAreaPanel, new PaneConstraints("editAreaPanel", "treePanel", "Right", .65f));
		// Tree model changes reach treeContainer_modelContentChanged through this listener, which
		// in turn saves the selected table in nameChanged.
		treeContainer.addModelListener(new TreeContainerModelListener(this));
		treeControl1.setEditInPlace(false);
		// Expansion events feed treeControl1_nodeExpanded, which is what fills placeholder groups
		// with their real children.
		treeControl1.addTreeListener(new TreeAdapter() {

			public void nodeExpanded(TreeEvent event) {
				treeControl1_nodeExpanded(event);
			}
		});
		treeControl1.addMouseMotionListener(new TreeMouseMotionAdapter(this));
		treeControl1.addSubfocusListener(new VisualDatabaseSubfocusAdapter(this));
		treeControl1.addMouseListener(new TreeMouseAdapter(this));
		treeControl1.addSelectionListener(new TreeControlSelectionAdapter(this));
		editPanels.setBevelInner(0);
		treePanel.setBevelInner(0);
		statusBar1.setBevelInner(0);
		statusBar1.setBevelOuter(2);
		statusBar1.setMargins(new Insets(0, 0, 0, 0));
		editAreaPanel.setBevelInner(0);
	}

	/**
	 * Order matters: the painter and model must be installed before the SystemNode root is added,
	 * and the root must exist before it can be expanded and selected.
	 */
	public void postInit() {
		imageAccessInit();
		treeControl1Init();
		selectedSystem = new SystemNode();
		addNode(selectedSystem);
		// The SystemNode is now the model root, so getRoot returns its location.
		GraphLocation loc = treeControl1.getRoot();
		SingleGraphSelection selection = new SingleGraphSelection(loc);
		treeControl1.expand(loc);
		treeControl1.setSelection(selection);
		// Called directly so the root's card is shown; setSelectedSystem inside it also creates
		// systemEditPanel1, which saveEdits and startDriver rely on.
		selectionChanged();
		defaultCursor();
	}

	/**
	 * Loads the configured driver class; only when it is missing and its name is the Cloudscape
	 * driver is the alternate class from Settings tried, stored into connSource and pushed to the
	 * system panel.
	 */
	public void startDriver() {
		String driv = connSource.getDriver();
		try {
			Class.forName(driv);
		} catch (ClassNotFoundException cnf) {
			// For any other missing driver nothing is loaded and nothing is reported.
			if (driv.equals("COM.cloudscape.core.JDBCDriver")) {
				try {
					Class.forName(Settings.getAlternateDriverClass());
					connSource.setDriver(Settings.getAlternateDriverClass());
					systemEditPanel1.setDriver(Settings.getURLPrefix());
				} catch (Exception ex) { ex.printStackTrace(); }
			}
		} catch (Exception ex) { ex.printStackTrace(); }
	}

	public void openDatabase() {
		new NewDatabaseDialog(getFrame(), true, this, connSource);
	}

	/**
	 * Clears the selected database's table list; selectedDatabase must be set.
	 */
	public void preConnect() {
		selectedDatabase.removeAllTables();
	}

	/**
	 * addNode(Database) adds the database node under the root together with all its group nodes
	 * before the root is expanded.
	 */
	public void connect(Database db) {
		addNode(db);
		connectWithoutAddingToTree(db);
	}

	/**
	 * Only expands the root so database nodes become visible; any error while expanding is printed
	 * and ignored.
	 */
	public void connectWithoutAddingToTree(Database db) {
		try {
			treeControl1.expand(treeControl1.getRoot());
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}

	/**
	 * Runs when a tables group is first expanded; each table added gets its own placeholder child,
	 * so its index, key and check groups are created only when that table is expanded.
	 */
	public void addTables(Database db) {
		Enumeration enumeration = db.getTables().elements();
		while (enumeration.hasMoreElements()) {
			addNode((Table)enumeration.nextElement());
		}
	}

	public void shutdownOnExit() {
		DatabaseSession.shutdown();
	}

	/**
	 * Returns one Pair(GraphLocation, Boolean) for every node in treeContainer, in the container's
	 * enumeration order, with true for expanded nodes.
	 */
	public Vector getTreeExpansionState() {
		Enumeration allLocations = treeContainer.elements();
		Vector expansionPairs = new Vector();
		GraphLocation loc = null;
		Boolean expanded;
		while(allLocations.hasMoreElements()) {
			loc = (GraphLocation)allLocations.nextElement();
			expanded = new Boolean(treeControl1.isExpanded(loc));
			expansionPairs.addElement(new Pair(loc, expanded));
		}
		return expansionPairs;
	}

	/**
	 * Replays pairs from getTreeExpansionState in order; the locations must still belong to the
	 * current tree, because nodes rebuilt since the snapshot are new locations.
	 */
	public void setTreeExpansionState(Vector expansionState) {
		GraphLocation loc = null;
		Pair locationState = null;

		int count = expansionState.size();
		for (int i = 0; i < count; i++) {
			locationState = (Pair)expansionState.elementAt(i);
			loc = (GraphLocation)locationState.first;
			if (((Boolean)locationState.second).booleanValue()) {
				treeControl1.expand(loc);
			}
			else {
				treeControl1.collapse(loc);
			}
		}
	}

	/**
	 * Rebuilds a publication's subtree while keeping its expansion and subfocus: mapping entries
	 * of objects belonging to pub are dropped, its children removed, and fresh group nodes added.
	 */
	public void refreshPublication(Publication pub) {
		GraphLocation gl = this.locationFor(pub);
		// Both the expansion state and the subfocus are read before the children are removed,
		// because the rebuild would lose them.
		boolean expanded = treeControl1.isExpanded(gl);
		boolean wasSubfocused = treeControl1.getSubfocus() == gl;
		DbObject dom = null;
		// addGroupsFor(pub) later finds the publication through locationFor(pub), so the
		// publication's own mapping entry has to survive this loop.
		Enumeration imagePairsEnum = this.imagePairs.keys();
		while (imagePairsEnum.hasMoreElements()) {
			dom = (DbObject)imagePairsEnum.nextElement();
			if (dom.getPublication() == pub) {
				imagePairs.remove(dom);
			}
		}
		// Collapsing before removing children leaves the node closed, and expanding it again
		// afterwards makes the nodeExpanded handler fill the new placeholders.
		treeControl1.collapse(gl);
		treeControl1.removeChildren(gl);
		addGroupsFor(pub);
		if (wasSubfocused) {
			treeControl1.setSubfocus(gl);
		}
		if (expanded) {
			treeControl1.expand(gl);
		}
	}

	/**
	 * Unlike the sibling add* methods, a null publication list is accepted and simply adds
	 * nothing.
	 */
	public void addPublications(Database db) {
		Vector returnVector = db.getPublications();
		if (returnVector == null) return;
		Enumeration enumeration = returnVector.elements();
		while (enumeration.hasMoreElements()) {
			addNode((Publication)enumeration.nextElement());
		}
	}

	/**
	 * Called on first expansion of a database's views group; each view goes under its database's
	 * views group through addNode(View).
	 */
	public void addViews(Database db) {
		Enumeration enumeration = db.getViews().elements();
		while (enumeration.hasMoreElements()) {
			addNode((View)enumeration.nextElement());
		}
	}

	/**
	 * The parent of each index node comes from the index's own table, not from the table argument.
	 */
	public void addIndexes(Table table) {
		Enumeration enumeration = table.getIndexes().elements();
		while (enumeration.hasMoreElements()) {
			addNode((TableIndex)enumeration.nextElement());
		}
	}

	public void addKeys(Table table) {
		Enumeration enumeration = table.getKeys().elements();
		while (enumeration.hasMoreElements()) {
			addNode((TableKey)enumeration.nextElement());
		}
	}

	public void addChecks(Table table) {
		Enumeration enumeration = table.getChecks().elements();
		while (enumeration.hasMoreElements()) {
			addNode((CheckConstraint)enumeration.nextElement());
		}
	}

	/**
	 * The pub tables land under each pub table's publication tables group and each receives a
	 * placeholder child for its own groups.
	 */
	public void addPubTables(Publication pub) {
		Enumeration enumeration = pub.getTables().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubTable)enumeration.nextElement());
		}
	}

	/**
	 * Index, key and check lists of a pub table are filled separately when their group is first
	 * expanded.
	 */
	public void addPubIndexes(PubTable pubTable) {
		Enumeration enumeration = pubTable.getIndexes().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubIndex)enumeration.nextElement());
		}
	}

	public void addPubKeys(PubTable pubTable) {
		Enumeration enumeration = pubTable.getKeys().elements();
		PubKey key = null;
		while (enumeration.hasMoreElements()) {
			key = (PubKey)enumeration.nextElement();
			// Overloads are chosen at compile time, so this cast is what routes the key to
			// addNode(PubForeignKey); without it every key would go through addNode(PubKey).
			if (key instanceof PubForeignKey) {
				addNode((PubForeignKey)key);
			}
			else {
				addNode(key);
			}
		}
	}

	public void addPubChecks(PubTable pubTable) {
		Enumeration enumeration = pubTable.getChecks().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubCheck)enumeration.nextElement());
		}
	}

	public void addPubViews(Publication pub) {
		Enumeration enumeration = pub.getViews().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubView)enumeration.nextElement());
		}
	}

	public void addPubAliases(Publication pub) {
		Enumeration enumeration = pub.getAliases().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PublicationAliasNode)enumeration.nextElement());
		}
	}

	public void addAliases(Database db) {
		Enumeration enumeration = db.getAliases().elements();
		while (enumeration.hasMoreElements()) {
			addNode((Alias)enumeration.nextElement());
		}
	}

	public void addJarFiles(Database db) {
		Enumeration enumeration = db.getJarFiles().elements();
		while (enumeration.hasMoreElements()) {
			addNode((JarFile)enumeration.nextElement());
		}
	}

	public void addStoredStatements(Database db) {
		Enumeration enumeration = db.getStoredStatements().elements();
		while (enumeration.hasMoreElements()) {
			addNode((StoredStatementObject)enumeration.nextElement());
		}
	}

	public void addTriggers(Database db) {
		Enumeration enumeration = db.getTriggers().elements();
		while (enumeration.hasMoreElements()) {
			addNode((Trigger)enumeration.nextElement());
		}
	}

	public void addPubJarFiles(Publication pub) {
		Enumeration enumeration = pub.getJarFiles().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubJarFile)enumeration.nextElement());
		}
	}

	public void addPubStoredStatements(Publication pub) {
		Enumeration enumeration = pub.getStoredStatements().elements();
		while (enumeration.hasMoreElements()) {
			addNode((PubStoredStatement)enumeration.nextElement());
		}
	}

	public void imageAccessInit() {
		imageAccess.setApplet(applet);
	}

	public void addDatabase(Database db) {
		addDatabaseOptionallyAddingToTree(db, true);
	}

	/**
	 * With addToTree false the database node already exists (refreshDatabase only removed its
	 * children), so only its group nodes are re-added; otherwise connect creates the node and its
	 * groups.
	 */
	public void addDatabaseOptionallyAddingToTree(Database db, boolean addToTree) {
		databases.addElement(db);
		// The database is appended to databases on both paths; refresh does not duplicate it
		// because removeFromTree(Database, boolean) took it out first.
		if (addToTree == false) {
			addGroupsFor(db);
			connectWithoutAddingToTree(db);
		}
		else {
			connect(db);
		}
		// The subfocus moves to the database node and it is expanded, so its groups show at once.
		GraphLocation loc = locationFor(db);
		treeControl1.setSubfocus(loc);
		treeControl1.expand(loc);
		// The name is recorded as open in Settings; openDatabase(String) removes it again if
		// connecting fails.
		Settings.saveOpenName(db.getName());
		updateFileMenu();
	}

	public void updateFileMenu() {
		 // An applet has no menus: its host's frame is not a VisualDatabaseFrame.
		 if (applet != null) return;
		 VisualDatabaseFrame mainFrame = (VisualDatabaseFrame)getFrame();
		 if (mainFrame == null) return;
		 mainFrame.updateFileMenu();
	}

	/**
	 * Compares case-insensitively, for example "sample" matches a database whose upper-case name
	 * is "SAMPLE"; an empty list gives false.
	 */
	public boolean alreadyOpen(String dName) {
		Enumeration enumeration = databases.elements();
		Database db = null;
		while (enumeration.hasMoreElements()) {
			db = (Database)enumeration.nextElement();
			// dName must not be null, since toUpperCase is called on it.
			if (dName.toUpperCase().equals(db.getUpperCaseName())) {
				return true;
			}
		}
		return false;
	}

	// Each group node gets a null child so it can be expanded and filled on demand.
	public void addGroupsFor(Database db) {
		// Each group finds its parent through dom.getParent(), so the database node must already
		// be in imagePairs; the groups appear under it in this call order: tables, views, stored
		// statements, triggers, jar files, aliases, then publications.
		DomainGroup dom = db.getTablesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getTable(this), dom));
		treeContainer.addChild(loc, null);

		dom = db.getViewsGroup();
		loc = addNode(dom, new Pair(imageAccess.getView(this), dom));
		treeContainer.addChild(loc, null);

		dom = db.getStoredStatementsGroup();
		loc = addNode(dom, new Pair(imageAccess.getStoredStatement(this), dom));
		treeContainer.addChild(loc, null);

		dom = db.getTriggersGroup();
		loc = addNode(dom, new Pair(imageAccess.getTrigger(this), dom));
		treeContainer.addChild(loc, null);

		dom = db.getJarFilesGroup();
		loc = addNode(dom, new Pair(imageAccess.getJarFile(this), dom));
		treeContainer.addChild(loc, null);

		dom = db.getAliasesGroup();
		loc = addNode(dom, new Pair(imageAccess.getAlias(this), dom));
		treeContainer.addChild(loc, null);

		// The publications group exists only when PluginRegistry.hasReplicationCode() is true, so lookups
		// of that group depend on the same condition.
		if (PluginRegistry.hasReplicationCode()) {
			dom = db.getPublicationsGroup();
			loc = addNode(dom, new Pair(imageAccess.getPublication(this), dom));
			treeContainer.addChild(loc, null);
		}
	}

	/**
	 * A publication gets five groups, with no triggers or publications group; the publication node
	 * must already be mapped so getParent resolves to it.
	 */
	public void addGroupsFor(Publication pub) {
		DomainGroup dom = pub.getTablesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getTable(this), dom));
		treeContainer.addChild(loc, null);

		dom = pub.getViewsGroup();
		loc = addNode(dom, new Pair(imageAccess.getView(this), dom));
		treeContainer.addChild(loc, null);

		dom = pub.getStoredStatementsGroup();
		loc = addNode(dom, new Pair(imageAccess.getStoredStatement(this), dom));
		treeContainer.addChild(loc, null);

		dom = pub.getJarFilesGroup();
		loc = addNode(dom, new Pair(imageAccess.getJarFile(this), dom));
		treeContainer.addChild(loc, null);

		dom = pub.getAliasesGroup();
		loc = addNode(dom, new Pair(imageAccess.getAlias(this), dom));
		treeContainer.addChild(loc, null);
	}

	/**
	 * Runs when a table node is first expanded; its three groups each get a placeholder so their
	 * members load on their own expansion.
	 */
	public void addGroupsFor(Table table) {
		DomainGroup dom = table.getIndexesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getIndex(this), dom));
		treeContainer.addChild(loc, null);
		dom = table.getKeysGroup();
		loc = addNode(dom, new Pair(imageAccess.getKey(this), dom));
		treeContainer.addChild(loc, null);

		dom = table.getChecksGroup();
		loc = addNode(dom, new Pair(imageAccess.getCheck(this), dom));
		treeContainer.addChild(loc, null);
	}

	/**
	 * Uses the typed publication groups; each addNode(DomainGroup, Pair) call reaches the pub
	 * table node through the group's getParent.
	 */
	public void addGroupsFor(PubTable pubTable) {
		IndexesGroup dom = pubTable.getIndexesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getIndex(this), dom));
		treeContainer.addChild(loc, null);

		PubKeysGroup dom2 = pubTable.getKeysGroup();
		loc = addNode(dom2, new Pair(imageAccess.getKey(this), dom2));
		treeContainer.addChild(loc, null);

		PubChecksGroup dom3 = pubTable.getChecksGroup();
		loc = addNode(dom3, new Pair(imageAccess.getCheck(this), dom3));
		treeContainer.addChild(loc, null);
	}

	/**
	 * Each private overload picks the icon and the parent group for one object type; the parent
	 * group node must already be in the tree, since its location is looked up from imagePairs.
	 */
	private GraphLocation addNode(View view) {
	   return addNode(view, new Pair(imageAccess.getView(this), view), view.getDatabase().getViewsGroup());
	}

	private GraphLocation addNode(Alias c) {
	   return addNode(c, new Pair(imageAccess.getAlias(this), c), c.getDatabase().getAliasesGroup());
	}

	private GraphLocation addNode(JarFile j) {
	   return addNode(j, new Pair(imageAccess.getJarFile(this), j), j.getDatabase().getJarFilesGroup());
	}

	private GraphLocation addNode(StoredStatementObject php) {
	   return addNode(php, new Pair(imageAccess.getStoredStatement(this), php), php.getDatabase().getStoredStatementsGroup());
	}

	private GraphLocation addNode(Trigger trigger) {
	   return addNode(trigger, new Pair(imageAccess.getTrigger(this), trigger), trigger.getDatabase().getTriggersGroup());
	}

	/**
	 * Table keys use getIndexImage, so the icon reflects the key's type and added state instead of
	 * a fixed image.
	 */
	private GraphLocation addNode(TableKey key) {
	   return addNode(key, new Pair(getIndexImage(key), key), key.getTable().getKeysGroup());
	}

	private GraphLocation addNode(CheckConstraint check) {
	   return addNode(check, new Pair(imageAccess.getCheck(this), check), check.getTable().getChecksGroup());
	}

	/**
	 * Every database node hangs directly under the SystemNode root, and its group nodes are
	 * created at once rather than lazily.
	 */
	private GraphLocation addNode(Database db) {
		GraphLocation loc = addNode(db, new Pair(imageAccess.getDatabase(this), db), selectedSystem);
		addGroupsFor(db);
		return loc;
	}

	/**
	 * The parent is whatever dom.getParent() returns, a database, publication, table or pub table.
	 */
	private GraphLocation addNode(DomainGroup dom, Pair p) {
		return addNode(dom, p, dom.getParent());
	}

	private GraphLocation addNode(TableIndex i) {
		return addNode(i, new Pair(getIndexImage(i), i), i.getTable().getIndexesGroup());
	}

	/**
	 * Picks an icon from the added flag and the type text; for example an added "Unique" gives the
	 * new-index image, an added "Primary Key" gives the key image, a saved "Foreign Key" gives the
	 * foreign-key image, and a saved type matching none of the five strings gives null.
	 */
	public Image getIndexImage(Index prop) {
		Image returnVal = null;
		String property = prop.getType();
		// For an added index or key only two outcomes exist: the new-index image for the two index
		// types and the key image for every other type.
		if (prop.isAdded() == true) {
			if ("Unique".equals(property) || "Non-unique".equals(property)) {
				returnVal = imageAccess.getNewIndex(this);
			}
			else returnVal = imageAccess.getKey(this);
		}
		else if ("Primary Key".equals(property)) {
			returnVal = imageAccess.getPrimaryKey(this);
		}
		else if ("Unique Key".equals(property)) {
			returnVal = imageAccess.getUniqueKey(this);
		}
		else if ("Foreign Key".equals(property)) {
			returnVal = imageAccess.getForeignKey(this);
		}
		else if ("Unique".equals(property)) {
			returnVal = imageAccess.getUserDefinedUniqueIndex(this);
		}
		else if ("Non-unique".equals(property)) {
			returnVal = imageAccess.getUserDefinedIndex(this);
		}
		return returnVal;
	}
	
	/**
	 * Changes the icon in the stored Pair in place, so the tree shows it on the next repaint; prop
	 * must already have a tree node, since otherwise the lookup returns null.
	 */
	public void updateIndexImage(Index prop) {
		Pair pair = (Pair)imagePairs.get(prop);
		pair.first = getIndexImage(prop);
	}

	private GraphLocation addNode(Publication pub) {
		GraphLocation loc = addNode(pub, new Pair(imageAccess.getPublication(this), pub),
											pub.getDatabase().getPublicationsGroup());
		addGroupsFor(pub);
		return loc;
	}

	private GraphLocation addNode(PublicationAliasNode c) {
	   return addNode(c, new Pair(imageAccess.getAlias(this), c), c.getPublication().getAliasesGroup());
	}

	private GraphLocation addNode(PubJarFile j) {
	   return addNode(j, new Pair(imageAccess.getJarFile(this), j), j.getPublication().getJarFilesGroup());
	}

	private GraphLocation addNode(PubStoredStatement php) {
	   return addNode(php, new Pair(imageAccess.getStoredStatement(this), php), php.getPublication().getStoredStatementsGroup());
	}

	/**
	 * The placeholder child makes the pub table expandable; its index, key and check groups are
	 * created on first expansion.
	 */
	private GraphLocation addNode(PubTable tab) {
		GraphLocation loc = addNode(tab, new Pair(imageAccess.getTable(this), tab),
											tab.getPublication().getTablesGroup());
		treeContainer.addChild(loc, null);
		return loc;
	}

	/**
	 * Pub indexes always get the plain index image, while pub keys below take their icon from the
	 * underlying key through getIndexImage.
	 */
	private GraphLocation addNode(PubIndex i) {
	   return addNode(i, new Pair(imageAccess.getIndex(this), i), i.getParent().getIndexesGroup());
	}

	/**
	 * A foreign key reaches this overload only when its static type is PubForeignKey, as in
	 * addPubKeys or newPubForeignKey.
	 */
	private GraphLocation addNode(PubForeignKey key) {
	   return addNode(key, new Pair(getIndexImage(key.getKey()), key), key.getParent().getKeysGroup());
	}

	private GraphLocation addNode(PubKey key) {
	   return addNode(key, new Pair(getIndexImage(key.getKey()), key), key.getParent().getKeysGroup());
	}

	private GraphLocation addNode(PubCheck check) {
	   return addNode(check, new Pair(imageAccess.getCheck(this), check), check.getParent().getChecksGroup());
	}

	private GraphLocation addNode(PubView c) {
	   return addNode(c, new Pair(imageAccess.getView(this), c), c.getPublication().getViewsGroup());
	}

	/**
	 * The one node with no parent lookup: it becomes the model root and its Pair is mapped so
	 * locationFor can find the root later.
	 */
	private void addNode(SystemNode sys) {
		Pair sysPair = new Pair(imageAccess.getSystem(this), sys);
		imagePairs.put(sys, sysPair);
		treeContainer.setRoot(sysPair);
	}

	private GraphLocation addNode(Table tab) {
		GraphLocation loc = addNode(tab, new Pair(imageAccess.getTable(this), tab),
											tab.getDatabase().getTablesGroup());
		treeContainer.addChild(loc, null);
		return loc;
	}

	/**
	 * Registers the object before adding the node; adding the same object twice replaces its
	 * mapping, so locationFor then finds only the newest Pair.
	 */
	private GraphLocation addNode(DbObject dom, Pair pair, DbObject parentDom) {
		// The parent must already be registered, or locationFor cannot find the node to attach to.
		imagePairs.put(dom, pair);
		GraphLocation parentLoc = locationFor(parentDom);
		return treeContainer.addChild(parentLoc, pair);
	}

	/**
	 * Resolves an object to its node by looking up its Pair and finding that same Pair instance in
	 * the model.
	 */
	public GraphLocation locationFor(DbObject node) {
		Object pair = imagePairs.get(node);
		return treeContainer.find(pair);
	}

	/**
	 * If several open databases share the name, the last match wins; openDatabase(String) calls
	 * this only after alreadyOpen has found a match.
	 */
	public void selectOpenDatabase(String dName) {
		Enumeration enumeration = getDatabases().elements();
		DbObject dom = null;
		Database db = null;
		while (enumeration.hasMoreElements()) {
			dom = (Database)enumeration.nextElement();
			if (dName.toUpperCase().equals(dom.getUpperCaseName()) ) {
				db = (Database)dom;
			}
		}
		GraphLocation loc = locationFor(db);
		treeControl1.setSubfocus(loc);
	}

	/**
	 * An already open name is just focused; otherwise connecting runs with the tree disabled and
	 * the wait cursor shown.
	 */
	public void openDatabase(String name) {
		if (alreadyOpen(name)) {
			selectOpenDatabase(name);
			return;
		}
		// The tree is re-enabled after both the success and the failure path, since the catch
		// block does not return.
		treeControl1.setEnabled(false);
		waitCursor();
		Database db = new Database(name, connSource);
		try {
			db.setStatusSaved();
			db.setShowSystemTables(showSystemTables);
			db.setShowSystemStoredStatements(showSystemStoredStatements);
			db.connect();
			addDatabase(db);
		} catch (Exception e) { 
			// A failed connect takes the name back out of the open list in Settings before the
			// error or upgrade dialog appears.
			Settings.removeOpenName(name);
			updateFileMenu();
			if (e instanceof SQLException) {
				Exception ge = ((SQLException)e).getNextException();
				// A chained exception with SQLState XJ050 opens the DatabaseUpgradeDialog dialog for this name;
				// every other error goes to the general ErrorDialog dialog.
				if (ge != null && ((SQLException)ge).getSQLState().equals("XJ050")) {
					DatabaseUpgradeDialog dg = new DatabaseUpgradeDialog(getFrame());
					ImageResources.centerOnScreen(dg);
					dg.setVisualDatabasePanel(this);
					dg.setDatabaseName(name);
					dg.show();
				}
				else {
					new ErrorDialog(getFrame(), e);
				}
			}
			else {
				new ErrorDialog(getFrame(), e);
			}
		}
		// requestFocus goes to the database editor, which the getter creates if it is missing.
		treeControl1.setEnabled(true);
		this.getTabbedDatabasePanel().requestFocus();
		defaultCursor();
	}

	public void openFromDirectory() {
		waitCursor();
		new OpenDatabaseDialog(getFrame(), this).openDatabaseFromDirectory();
		defaultCursor();
	}

	public void openFromURL() {
		new OpenDatabaseDialog(getFrame(), this).show();
	}

	public void openDatabases() {
	}

	public void insertDatabase() {
	}

	/**
	 * Expands every ancestor up to the root, which makes loc visible; loc itself is left as it
	 * was.
	 */
	public void expandAllParents(GraphLocation loc) {
		GraphLocation parentLoc = loc.getParent();
		while (parentLoc != null) {
			treeControl1.expand(parentLoc);
			parentLoc = parentLoc.getParent();
		}
	}

	/**
	 * Joins names with a trailing separator, for example databases A and B give "A;B;", and no
	 * databases give "".
	 */
	public String getNames() {
		Enumeration enumeration = databases.elements();
		Database db = null;
		String dbName;
		String names = "";
		while (enumeration.hasMoreElements()) {
			db = (Database)enumeration.nextElement();
			dbName = db.getName();
			names = names + dbName + ";";
		}
		return names;
	}

	public boolean isSystemSelected() {
		return selectedDomain instanceof SystemNode;
	}

	public Vector getDatabases() {
		return databases;
	}

	/**
	 * Names come out in the same order as the databases vector.
	 */
	public String[] getDatabaseNames() {
		String[] names = new String[databases.size()];
		for (int i = 0; i < databases.size(); i++) {
			names[i] = ((Database)databases.elementAt(i)).getName();
		}
		return names;
	}

	public ConnectionSpec getConnectionSource() {
		return connSource;
	}

	/**
	 * Ancestors are expanded first so the node is visible when it takes the subfocus.
	 */
	private void expandAndSelect(GraphLocation nodePair) {
		expandAllParents(nodePair);
		treeControl1.setSubfocus(nodePair);
	}

	/**
	 * Returns without change when finishEdits refuses; otherwise focuses and expands the tables
	 * group, creates the table, and adds and focuses its node.
	 */
	public void newTable() {
		if (finishEdits() == false) return;
		// Expanding the group before adding replaces its placeholder with the existing tables, so
		// the new node is not wiped out by a later first expansion that rebuilds the group.
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getTablesGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		// The table is created in selectedDatabase, which selectionChanged set from the same node
		// that selectedDomain came from.
		Table table = selectedDatabase.createNewTable();
		this.getTabbedTablePanel().showTab(0);
		GraphLocation nodePair = addNode(table);
		expandAndSelect(nodePair);
	}

	public void newTrigger() {
	}

	public void newView() {
		if (finishEdits() == false) return;
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getViewsGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		View view = selectedDatabase.createNewView();
		this.getTabbedViewPanel().showTab(0);
		tabbedViewPanel.setEdits(true);
		GraphLocation nodePair = addNode(view);
		expandAndSelect(nodePair);
	}

	/**
	 * Only a source database can have publications; others get a message and nothing is created.
	 */
	public void newPublication() {
		if (finishEdits() == false) return;
		selectedDatabase.getTables();
		if (selectedDatabase.isSourceDatabase() == false) {
			new Message(getFrame(), "Message", "This database cannot have publications.").show();
			return;
		}
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getPublicationsGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		Publication pub = selectedDatabase.createNewPublication();
		this.getTabbedPublicationPanel().setPublication(pub);
		this.getTabbedPublicationPanel().showTab(0);
		GraphLocation nodePair = addNode(pub);
		expandAndSelect(nodePair);
	}

	public void newAlias() {
		if (finishEdits() == false) return;
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getAliasesGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		Alias alias = selectedDatabase.createNewAlias();
		this.getTabbedAliasPanel().showTab(0);
		tabbedAliasPanel1.setEdits(true);
		GraphLocation nodePair = addNode(alias);
		expandAndSelect(nodePair);
	}

	public void newJarFile() {
		if (finishEdits() == false) return;
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getJarFilesGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		JarFile jarFile = selectedDatabase.createNewJarFile();
		this.getTabbedJarFilePanel().showTab(0);
		tabbedJarFilePanel.setEdits(true);
		GraphLocation nodePair = addNode(jarFile);
		expandAndSelect(nodePair);
	}

	public void newStoredStatement() {
		if (finishEdits() == false) return;
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getStoredStatementsGroup());
		treeControl1.setSubfocus(loc);
		expandCurrent();
		StoredStatementObject storedStatement = selectedDatabase.createNewStoredStatement();
		this.getTabbedStoredStatementPanel().showTab(0);
		tabbedStoredStatementPanel.setEdits(true);
		GraphLocation nodePair = addNode(storedStatement);
		expandAndSelect(nodePair);
	}

	/**
	 * Expands whatever node currently has the subfocus; the new index node goes under
	 * index.getTable().getIndexesGroup() no matter which node that was.
	 */
	public void newIndex() {
		if (finishEdits() == false) return;
		expandCurrent();
		TableIndex index = selectedTable.createNewIndex();
		this.getTabbedIndexPanel().showTab(0);
		tabbedIndexPanel.setEdits(true);
		GraphLocation nodePair = addNode(index);
		expandAndSelect(nodePair);
	}

	public void newKey() {
		if (finishEdits() == false) return;
		expandCurrent();
		TableKey key = selectedTable.createNewKey();
		this.getTabbedKeyPanel().showTab(0);
		tabbedKeyPanel.setEdits(true);
		GraphLocation nodePair = addNode(key);
		expandAndSelect(nodePair);
	}

	/**
	 * Builds on newKey, then tells the key panel to treat the new key as a primary key.
	 */
	public void newPrimaryKey() {
		newKey();
		this.getTabbedKeyPanel().newPrimaryKey();
	}

	public void newCheck() {
		if (finishEdits() == false) return;
		expandCurrent();
		CheckConstraint check = selectedTable.createNewCheck();
		this.getTabbedCheckPanel().showTab(0);
		GraphLocation nodePair = addNode(check);
		expandAndSelect(nodePair);
	}

	/**
	 * createNewPubTable returns null when no table is left to publish, which produces an error
	 * dialog and no change.
	 */
	public void newPubTable() {
		if (finishEdits() == false) return;
		PubTable pubTable = selectedPublication.createNewPubTable();
		// The same null check and message pattern recurs in every newPub* action below.
		if (pubTable == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Tables available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The pub table is marked added before its node is created, so its icon and edit state
		// reflect a new, unsaved object.
		pubTable.setStatusAdded();
		// Publication and group are both expanded first so their placeholders are filled before
		// the new node is appended.
		expandPubAndGroup(selectedPublication, selectedPublication.getTablesGroup());
		this.getTabbedPubTablePanel().showTab(0);
		tabbedPubTablePanel.setEdits(true);
		GraphLocation nodePair = addNode(pubTable);
		expandAndSelect(nodePair);
	}

	/**
	 * Unlike newPubTable this expands only the current subfocus, so the indexes group is expected
	 * to be the node in focus.
	 */
	public void newPubIndex() {
		if (finishEdits() == false) return;
		PubIndex pubIndex = selectedPublicationTable.createNewPubIndex();
		if (pubIndex == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Indexes available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubIndex.setStatusAdded();
		expandCurrent();
		this.getTabbedPubIndexPanel().showTab(0);
		tabbedPubIndexPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubIndex);
		expandAndSelect(nodePair);
	}

	public void newPubForeignKey() {
		if (finishEdits() == false) return;
		PubForeignKey pubForeignKey = selectedPublicationTable.createNewPubForeignKey();
		if (pubForeignKey == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Foreign Keys available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubForeignKey.setStatusAdded();
		expandCurrent();
		this.getTabbedPubForeignKeyPanel().showTab(0);
		tabbedPubForeignKeyPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubForeignKey);
		expandAndSelect(nodePair);
	}

	/**
	 * Focuses and expands the publication, then focuses and expands the given group; both nodes
	 * exist already because addNode(Publication) creates the groups eagerly.
	 */
	public void expandPubAndGroup(Publication pub, DomainGroup group) {
		GraphLocation loc = locationFor(pub);
		treeControl1.setSubfocus(loc);
		expandCurrent();
		loc = locationFor(group);
		treeControl1.setSubfocus(loc);
		expandCurrent();
	}
	
	public void newPubView() {
		if (finishEdits() == false) return;
		PubView pubView = selectedPublication.createNewPubView();
		if (pubView == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Views available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubView.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getViewsGroup());
		this.getTabbedPubViewPanel().showTab(0);
		tabbedPubViewPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubView);
		expandAndSelect(nodePair);
	}

	public void newPubAlias() {
		if (finishEdits() == false) return;
		PublicationAliasNode pubAlias = selectedPublication.createNewPubAlias();
		if (pubAlias == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Aliases available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubAlias.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getAliasesGroup());
		this.getTabbedPubAliasPanel().showTab(0);
		tabbedPubAliasPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubAlias);
		expandAndSelect(nodePair);
	}

	public void newPubJarFile() {
		if (finishEdits() == false) return;
		PubJarFile pubJarFile = selectedPublication.createNewPubJarFile();
		if (pubJarFile == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Jar Files available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubJarFile.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getJarFilesGroup());
		this.getTabbedPubJarFilePanel().showTab(0);
		tabbedPubJarFilePanel.setEdits(true);
		GraphLocation nodePair = addNode(pubJarFile);
		expandAndSelect(nodePair);
	}

	public void newPubStoredStatement() {
		if (finishEdits() == false) return;
		PubStoredStatement pubStoredStatement = selectedPublication.createNewPubStoredStatement();
		if (pubStoredStatement == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Stored Statements available for publication.",
				"Cloudview", JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubStoredStatement.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getStoredStatementsGroup());
		this.getTabbedPubStoredStatementPanel().showTab(0);
		tabbedPubStoredStatementPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubStoredStatement);
		expandAndSelect(nodePair);
	}

	/**
	 * Opens the item's group and moves the subfocus to the item; the item must already have a tree
	 * node.
	 */
	public void editItem(DbObject item) {
		expandCurrent();
		GraphLocation loc = locationFor(item.getTreeGroup());
		treeControl1.expand(loc);
		loc = locationFor(item);
		treeControl1.setSubfocus(loc);
	}

	public void expandCurrent() {
		treeControl1.expand(treeControl1.getSubfocus());
	}

	public void inspectObjects() {
	}

	/**
	 * The model removal comes first, then the tree node is removed, which also moves the subfocus.
	 */
	public void deleteTableFromUI() {
		selectedDatabase.removeTable(selectedTable);
		deleteObjectFromUI(selectedDatabase.getTablesGroup(), selectedTable);
	}

	public void deleteViewFromUI() {
		selectedDatabase.removeView(selectedView);
		deleteObjectFromUI(selectedDatabase.getViewsGroup(), selectedView);
	}

	public void deleteAliasFromUI() {
		selectedDatabase.removeAlias(selectedAlias);
		deleteObjectFromUI(selectedDatabase.getAliasesGroup(), selectedAlias);
	}

	public void deleteIndexFromUI() {
		selectedTable.removeIndex(selectedIndex);
		deleteObjectFromUI(selectedIndex.getTable().getIndexesGroup(), selectedIndex);
	}

	public void deleteKeyFromUI() {
		selectedTable.removeKey(selectedKey);
		deleteObjectFromUI(selectedKey.getTable().getKeysGroup(), selectedKey);
	}

	public void deleteJarFileFromUI() {
		selectedDatabase.removeJarFile(selectedJarFile);
		deleteObjectFromUI(selectedDatabase.getJarFilesGroup(), selectedJarFile);
	}

	public void deleteStoredStatementFromUI() {
		selectedDatabase.removeStoredStatement(selectedStoredStatement);
		deleteObjectFromUI(selectedDatabase.getStoredStatementsGroup(), selectedStoredStatement);
	}

	public void deletePublicationFromUI() {
		selectedDatabase.removePublication(selectedPublication);
		deleteObjectFromUI(selectedDatabase.getPublicationsGroup(), selectedPublication);
	}

	public void deleteCheckFromUI() {
		selectedTable.removeCheck(selectedCheck);
		deleteObjectFromUI(selectedCheck.getTable().getChecksGroup(), selectedCheck);
	}

	/**
	 * If the group's first child is still the placeholder, the group was never expanded and the
	 * object has no node, so only the model change applies.
	 */
	public void deleteObjectFromUI(DomainGroup domGroup, DbObject selectedObject) {
		LinkedTreeNode someLoc = (LinkedTreeNode)locationFor(domGroup);
		LinkedTreeNode childLoc = someLoc.getFirstChild();
		// Without this check removeFromTree would look up a node that was never created.
		if (treeContainer.get(childLoc) == null) {
			return;
		}
		removeFromTree(selectedObject, someLoc);
	}

	/**
	 * Deletes all rows selected in the checks group panel after a single confirmation; an empty
	 * selection returns before any dialog.
	 */
	public void deleteChecks() {
		CheckGroup ss = (CheckGroup)selectedDomain;
		Vector selectedObjects = tabbedChecksPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			// selectedCheck is reassigned for each row because deleteCheckConfirmed works on that
			// field; a failure on one row shows an error and the loop continues.
			selectedCheck = (CheckConstraint)enumeration.nextElement();
			deleteCheckConfirmed();
		}
		// The group captured before the loop is used to refresh the panel and restore focus, since
		// each removal moves the subfocus.
		tabbedChecksPanel.setCheckGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteCheck() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteCheckConfirmed();
	}

	/**
	 * Order is mark deleted, save, then remove from model and tree; if the save throws, the UI
	 * step is skipped and the node stays, while the object keeps its deleted status.
	 */
	public void deleteCheckConfirmed() {
		try {
			selectedCheck.setStatusDeleted();
			// domainConnection must belong to the check's database; selectionChanged sets it
			// through setSelectedTable.
			domainConnection.saveDomain(selectedCheck);
			deleteCheckFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteIndexes() {
		IndexesFolder ss = (IndexesFolder)selectedDomain;
		Vector selectedObjects = tabbedIndexesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedIndex = (TableIndex)enumeration.nextElement();
			deleteIndexConfirmed();
		}
		tabbedIndexesPanel.setIndexGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteIndex() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteIndexConfirmed();
	}

	public void deleteIndexConfirmed() {
		try {
			selectedIndex.setStatusDeleted();
			domainConnection.saveIndex(selectedIndex);
			deleteIndexFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteKeys() {
		KeysFolder ss = (KeysFolder)selectedDomain;
		Vector selectedObjects = tabbedKeysPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedKey = (TableKey)enumeration.nextElement();
			deleteKeyConfirmed();
		}
		tabbedKeysPanel.setKeyGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteKey() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteKeyConfirmed();
	}

	public void deleteKeyConfirmed() {
		try {
			selectedKey.setStatusDeleted();
			domainConnection.saveKey(selectedKey);
			deleteKeyFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteJarFiles() {
		JarFilesGroup ss = (JarFilesGroup)selectedDomain;
		Vector selectedObjects = tabbedJarFilesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedJarFile = (JarFile)enumeration.nextElement();
			deleteJarFileConfirmed();
		}
		tabbedJarFilesPanel.setJarFileGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteJarFile() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteJarFileConfirmed();
	}

	/**
	 * Besides the usual steps the jar is first taken off the classpath, and the session deletes it
	 * rather than saving it.
	 */
	public void deleteJarFileConfirmed() {
		try {
			selectedJarFile.setStatusDeleted();
			// If removing from the classpath throws, nothing further runs and the error is shown.
			selectedJarFile.removeFromClasspath();
			domainConnection.deleteJarFile(selectedJarFile);
			deleteJarFileFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteStoredStatements() {
		StoredStatementsFolder ss = (StoredStatementsFolder)selectedDomain;
		Vector selectedObjects = tabbedStoredStatementsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedStoredStatement = (StoredStatementObject)enumeration.nextElement();
			deleteStoredStatementConfirmed();
		}
		tabbedStoredStatementsPanel.setStoredStatementGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteStoredStatement() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteStoredStatementConfirmed();
	}

	public void deleteStoredStatementConfirmed() {
		try {
			selectedStoredStatement.setStatusDeleted();
			domainConnection.saveStoredStatement(selectedStoredStatement);
			deleteStoredStatementFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteTable() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteTableConfirmed();
	}

	public void deleteTriggers() {
	}

	public void deleteTableConfirmed() {
		try {
			selectedTable.setStatusDeleted();
			domainConnection.saveTable(selectedTable);
			deleteTableFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteTables() {
		TablesNode ss = (TablesNode)selectedDomain;
		Vector selectedObjects = tabbedTablesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedTable = (Table)enumeration.nextElement();
			deleteTableConfirmed();
		}
		tabbedTablesPanel.setTableGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}
	
	public void deleteView() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteViewConfirmed();
	}

	public void deleteViewConfirmed() {
		try {
			selectedView.setStatusDeleted();
			domainConnection.saveView(selectedView);
			deleteViewFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteViews() {
		ViewsNode ss = (ViewsNode)selectedDomain;
		Vector selectedObjects = tabbedViewsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedView = (View)enumeration.nextElement();
			deleteViewConfirmed();
		}
		tabbedViewsPanel.setViewGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteAlias() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteAliasConfirmed();
	}

	public void deleteAliasConfirmed() {
		try {
			selectedAlias.setStatusDeleted();
			domainConnection.saveDomain(selectedAlias);
			deleteAliasFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deleteAliases() {
		AliasesNode ss = (AliasesNode)selectedDomain;
		Vector selectedObjects = tabbedAliasesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedAlias = (Alias)enumeration.nextElement();
			deleteAliasConfirmed();
		}
		tabbedAliasesPanel.setAliasGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubTable() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete table", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubTableConfirmed();
	}

	/**
	 * After saving, the underlying table is also taken out of the publication before the pub table
	 * node is removed.
	 */
	public void deletePubTableConfirmed() {
		try {
			selectedPublicationTable.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationTable);
			// A failure here or earlier shows the error dialog and also prints the stack trace.
			selectedPublicationTable.getPublication().removeTable(selectedPublicationTable.getTable());
			deletePubTableFromUI();
		} catch (Exception e) {
			new ErrorDialog(getFrame(), e);
			e.printStackTrace();
		}
	}

	/**
	 * Uses selectedPublication, which selectionChanged set from the same pub table, to find the
	 * group node.
	 */
	public void deletePubTableFromUI() {
		selectedPublication.removePubTable(selectedPublicationTable);
		deleteObjectFromUI(selectedPublication.getTablesGroup(), selectedPublicationTable);
	}

	/**
	 * Same pattern as deleteChecks, with one confirmation for the whole selection and per-row
	 * errors that do not stop the loop.
	 */
	public void deletePubTables() {
		TablesGroup ss = (TablesGroup)selectedDomain;
		Vector selectedObjects = tabbedPubTablesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationTable = (PubTable)enumeration.nextElement();
			deletePubTableConfirmed();
		}
		tabbedPubTablesPanel.setPubTableGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubIndex() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubIndexConfirmed();
	}

	/**
	 * The pub index is detached from its parent pub table in deletePubIndexFromUI only after the
	 * save succeeds.
	 */
	public void deletePubIndexConfirmed() {
		try {
			selectedPublicationIndex.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationIndex);
			deletePubIndexFromUI();
		} catch (Exception e) {
			new ErrorDialog(getFrame(), e);
		}
	}

	/**
	 * The parent pub table is read twice, before and after the removal, so removeIndex must not
	 * clear the index's parent.
	 */
	public void deletePubIndexFromUI() {
		selectedPublicationIndex.getParent().removeIndex(selectedPublicationIndex);
		deleteObjectFromUI(selectedPublicationIndex.getParent().getIndexesGroup(), selectedPublicationIndex);
	}

	public void deletePubIndexes() {
		IndexesGroup ss = (IndexesGroup)selectedDomain;
		Vector selectedObjects = tabbedPubIndexesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationIndex = (PubIndex)enumeration.nextElement();
			deletePubIndexConfirmed();
		}
		tabbedPubIndexesPanel.setPubIndexGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubForeignKey() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubForeignKeyConfirmed();
	}

	/**
	 * Same save-then-remove order; the key is removed from its parent pub table's key list and
	 * tree group.
	 */
	public void deletePubForeignKeyConfirmed() {
		try {
			selectedPublicationForeignKey.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationForeignKey);
			deletePubForeignKeyFromUI();
		} catch (Exception e) {
			new ErrorDialog(getFrame(), e);
		}
	}

	/**
	 * The keys group comes from the key's own parent, not from selectedPublicationTable.
	 */
	public void deletePubForeignKeyFromUI() {
		selectedPublicationForeignKey.getParent().removeKey(selectedPublicationForeignKey);
		deleteObjectFromUI(selectedPublicationForeignKey.getParent().getKeysGroup(), selectedPublicationForeignKey);
	}

	public void deletePubForeignKeys() {
		PubKeysGroup ss = (PubKeysGroup)selectedDomain;
		Vector selectedObjects = tabbedPubKeysPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			Object key = enumeration.nextElement();
			// Only a foreign key has a delete path in a publication; a selected primary key stays.
			if (!(key instanceof PubForeignKey)) continue;
			selectedPublicationForeignKey = (PubForeignKey)key;
			deletePubForeignKeyConfirmed();
		}
		tabbedPubKeysPanel.setPubKeyGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubView() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubViewConfirmed();
	}

	/**
	 * After saving, the underlying view is also removed from the publication before the node goes.
	 */
	public void deletePubViewConfirmed() {
		try {
			selectedPublicationView.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationView);
			selectedPublicationView.getPublication().removeView(selectedPublicationView.getView());
			deletePubViewFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deletePubViewFromUI() {
		selectedPublication.removePubView(selectedPublicationView);
		deleteObjectFromUI(selectedPublication.getViewsGroup(), selectedPublicationView);
	}

	public void deletePubViews() {
		ViewsGroup ss = (ViewsGroup)selectedDomain;
		Vector selectedObjects = tabbedPubViewsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationView = (PubView)enumeration.nextElement();
			deletePubViewConfirmed();
		}
		tabbedPubViewsPanel.setPubViewGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubAlias() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubAliasConfirmed();
	}

	public void deletePubAliasConfirmed() {
		try {
			selectedPublicationAlias.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationAlias);
			selectedPublicationAlias.getPublication().removeAlias(selectedPublicationAlias.getAlias());
			deletePubAliasFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deletePubAliasFromUI() {
		selectedPublication.removePubAlias(selectedPublicationAlias);
		deleteObjectFromUI(selectedPublication.getAliasesGroup(), selectedPublicationAlias);
	}

	public void deletePubAliases() {
		AliasGroup ss = (AliasGroup)selectedDomain;
		Vector selectedObjects = tabbedPubAliasesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationAlias = (PublicationAliasNode)enumeration.nextElement();
			deletePubAliasConfirmed();
		}
		tabbedPubAliasesPanel.setPubAliasGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubJarFile() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubJarFileConfirmed();
	}

	public void deletePubJarFileConfirmed() {
		try {
			selectedPublicationJarFile.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationJarFile);
			selectedPublicationJarFile.getPublication().removeJarFile(selectedPublicationJarFile.getJarFile());
			deletePubJarFileFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deletePubJarFileFromUI() {
		selectedPublication.removePubJarFile(selectedPublicationJarFile);
		deleteObjectFromUI(selectedPublication.getJarFilesGroup(), selectedPublicationJarFile);
	}

	public void deletePubJarFiles() {
		PubJarFilesGroup ss = (PubJarFilesGroup)selectedDomain;
		Vector selectedObjects = tabbedPubJarFilesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationJarFile = (PubJarFile)enumeration.nextElement();
			deletePubJarFileConfirmed();
		}
		tabbedPubJarFilesPanel.setPubJarFileGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubStoredStatement() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubStoredStatementConfirmed();
	}

	public void deletePubStoredStatementConfirmed() {
		try {
			selectedPublicationStoredStatement.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationStoredStatement);
			selectedPublicationStoredStatement.getPublication().
							removeStoredStatement(selectedPublicationStoredStatement.getStoredStatement());
			deletePubStoredStatementFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void deletePubStoredStatementFromUI() {
		selectedPublication.removePubStoredStatement(selectedPublicationStoredStatement);
		deleteObjectFromUI(selectedPublication.getStoredStatementsGroup(), selectedPublicationStoredStatement);
	}

	public void deletePubStoredStatements() {
		StoredStatementsGroup ss = (StoredStatementsGroup)selectedDomain;
		Vector selectedObjects = tabbedPubStoredStatementsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationStoredStatement = (PubStoredStatement)enumeration.nextElement();
			deletePubStoredStatementConfirmed();
		}
		tabbedPubStoredStatementsPanel.setPubStoredStatementGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	/**
	 * Deletes each selected publication through deletePublicationConfirmed, which reads
	 * selectedPublication, so the field is reassigned per row.
	 */
	public void deletePubs() {
		PublicationsGroup ss = (PublicationsGroup)selectedDomain;
		Vector selectedObjects = tabbedPubsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublication = (Publication)enumeration.nextElement();
			deletePublicationConfirmed();
		}
		tabbedPubsPanel.setPubGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	/**
	 * The dialog receives the selected publication; nothing here checks it for null.
	 */
	public void createCopyFile() {
		new PublicationCopyDialog(getFrame(), selectedPublication);
	}

	/**
	 * After removal the subfocus moves to the next sibling if there is one, otherwise to
	 * parentLoc; for example deleting the second of three items focuses the third.
	 */
	public void removeFromTree(DbObject node, LinkedTreeNode parentLoc) {
		LinkedTreeNode loc = (LinkedTreeNode)locationFor(node);
		// The sibling is read before the node is removed, while the links still exist.
		LinkedTreeNode s = loc.getNextSibling();
		if (s != null) {
			parentLoc = s;
		}
		imagePairs.remove(node);
		treeContainer.remove(loc);
		// Setting the subfocus goes through the subfocus listener, so a pending edit can still
		// refuse the move.
		treeControl1.setSubfocus(parentLoc);
	}

	public void deletePublication() {
		ConfirmDeleteDialog confirmDialog = new ConfirmDeleteDialog(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePublicationConfirmed();
	}

	public void deletePublicationConfirmed() {
		try {
			selectedPublication.setStatusDeleted();
			domainConnection.saveDomain(selectedPublication);
			deletePublicationFromUI();
		} catch (Exception e) { new ErrorDialog(getFrame(), e); }
	}

	public void newColumn() {
		tabbedTablePanel.newColumn();
	}

	/**
	 * Each node is painted as its icon next to its name, matching the Pair(image, object) node
	 * values; in-place edits go through DomainNameEditor.
	 */
	public void treeControl1Init() {
		try {
			CompositeItemPainter renderer = new CompositeItemPainter(new ImageItemPainter(treeControl1, 1), new TreeItemNamePainter());
			CompositeItemEditor editor = new CompositeItemEditor(renderer, null, new DomainNameEditor(), 2);
			BasicViewManager viewManager = new BasicViewManager(renderer, editor);
			treeControl1.setViewManager(viewManager);
						
			treeControl1.setModel(treeContainer);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the top-level ancestor cast to Frame as the dialog owner, and the same connSource as
	 * openDatabase().
	 */
	public void newDatabase() {
		Frame f = (Frame)this.getTopLevelAncestor();
		new NewDatabaseDialog(f, true, this, connSource);
	}

	/**
	 * Paints the status bar at once, so text set before long work on the same thread appears
	 * before that work starts.
	 */
	public void setStatusText(String text) {
		statusBar1.setText(text);
		statusBar1.paintImmediately(0, 0, statusBar1.getSize().width, statusBar1.getSize().height);
	}

	public void recompileStatement() {
		this.getTabbedStoredStatementPanel().recompileStatement();
	}

	/**
	 * Only a target database refreshes; the REFRESH container is requested from the session before
	 * the tree is rebuilt.
	 */
	public void refreshDatabase() {
		waitCursor();
		try {
			selectedDatabase.getTables();
			if (selectedDatabase.isTargetDatabase() == false) {
				new Message(getFrame(), "Message", "This database is not a target and cannot refresh.").show();
				defaultCursor();
				return;
			}
			setStatusText("Refreshing target...");
			// An error here skips the rebuild and shows an error dialog, but the status still ends
			// as "Refresh complete.".
			domainConnection.getContainer("REFRESH");
			refreshDatabase(selectedDatabase);
		} catch (Exception e) {
			new ErrorDialog(getFrame(), e);
		}
		// Reached after both success and error, so the cursor is always restored on these paths.
		setStatusText("Refresh complete.");
		defaultCursor();
	}
	
	public static void exitOnConnectionError() {
		new Message(new Frame(), "Connection Error", "A database error has occurred.  Please check the cloudscape.log file for details.  " + Settings.getSysVisualProductName() + " will exit after pressing OK.").show();
		System.exit(0);
	}

	/**
	 * Closes the database of selectedDomain but removes selectedDatabase from the tree, so both
	 * must refer to the same database.
	 */
	public void closeDatabase() {
		selectedDomain.getDatabase().close();
		removeFromTree(selectedDatabase, true);
		setSelectedDatabase(null);
		GraphLocation loc = locationFor(selectedSystem);
		treeControl1.setSubfocus(loc);
	}

	/**
	 * Drops the mapping of every object that belongs to the database except the database itself,
	 * then removes either the whole database node or only its children.
	 */
	public void removeFromTree(Database parentDomain, boolean removeGroup) {
		DbObject mn = null;
		Enumeration enumeration = imagePairs.keys();
		while (enumeration.hasMoreElements()) {
			mn = (DbObject)enumeration.nextElement();
			// Objects from other databases keep their mappings, so their nodes can still be
			// located.
			if (mn.getDatabase() == parentDomain) {
				if (mn != parentDomain) {
					imagePairs.remove(mn);
				}
			}
		}
		// The location is read after the loop while the database's own mapping is still present.
		GraphLocation loc = this.locationFor(parentDomain);
		if (removeGroup == true) {
			treeContainer.remove(loc);
			imagePairs.remove(parentDomain);
		}
		else {
			treeControl1.removeChildren(loc);
		}
		// The database leaves databases on both paths; a refresh adds it back in
		// addDatabaseOptionallyAddingToTree.
		databases.removeElement(parentDomain);
	}

	/**
	 * Order: clear the children and mappings, apply the current show flags, reload the model, then
	 * rebuild groups under the existing node.
	 */
	public void refreshDatabase(Database db) {
		removeFromTree(db, false);
		db.setShowSystemTables(showSystemTables);
		db.setShowSystemStoredStatements(showSystemStoredStatements);
		db.initialize();
		addDatabaseOptionallyAddingToTree(db, false);
	}

	/**
	 * Saves the selected table after any tree model change and passes it back to setSelectedTable;
	 * with no table selected nothing happens.
	 */
	public void nameChanged() {
		if (selectedTable != null) {
			try {
				domainConnection.saveTable(this.selectedTable);
				setSelectedTable(selectedTable);
			} catch (Exception e) {
				e.printStackTrace();
				new ErrorDialog(getFrame(), e);
			}
		}
	}

	public void waitCursor() {
		Component mainFrame = this.getTopLevelAncestor();
		if (mainFrame != null) {
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public void defaultCursor() {
		Component mainFrame = this.getTopLevelAncestor();
		if (mainFrame != null) {
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Central dispatcher: clears the status, resolves the selected node's object, lets finishEdits
	 * veto, then either shows a group card and returns, or sets the selected* fields for an object
	 * and shows its card.
	 */
	public void selectionChanged() {
		setStatusText("");
		// Kept so a refused change can restore the previous object and its subfocus.
		DbObject lastSelectedDomain = this.selectedDomain;
		GraphLocation[] selections = treeControl1.getSelection().getAll();
		if (selections.length == 0) return;
		GraphLocation loc = selections[0];
		this.selectedDomain = (DbObject) ((Pair)treeControl1.get(loc)).second;
		// Reselecting the same newly added object returns early, so its unsaved edits are not
		// pushed through finishEdits again.
		if (lastSelectedDomain == this.selectedDomain && this.selectedDomain.isAdded()) {
			return;
		}
		else {
			// When finishEdits returns false, focus goes back to the previously selected node and the
			// current panel stays in place.
			if (finishEdits() == false) {
				this.selectedDomain = lastSelectedDomain;
				loc = locationFor(lastSelectedDomain);
				treeControl1.setSubfocus(loc);
				getTabbedTablePanel();
				return;
			}
		}
		// Leaving a database node stops any query that node's editor is still running.
		if (lastSelectedDomain instanceof Database) {
			tabbedDatabasePanel.stopCurrentlyExecutingQuery();
		}
		waitCursor();
		// Groups are handled first and this branch always returns, so none of the object checks
		// below run for a group.
		if (this.selectedDomain instanceof DomainGroup) {
			DomainGroup dom = (DomainGroup)this.selectedDomain;
			loc = locationFor(selectedDomain);
			loc = loc.getParent();
			// selectedDomain is first set to the parent node's object; each known group branch
			// resets it to the group, while the final else keeps the parent.
			this.selectedDomain = (DbObject)((Pair)treeContainer.get(loc)).second;

			// TablesGroup is a publication's tables group (its parent is cast to Publication),
			// whereas TablesNode below is a database's tables group.
			if (dom instanceof TablesGroup) {
				this.selectedDomain = dom;
				setSelectedPublication((Publication)((TablesGroup)selectedDomain).getParent());
				this.getTabbedPubTablesPanel().setPubTableGroup((TablesGroup)selectedDomain);
				cardLayout1.show(editPanels, "tabbedPubTablesPanel");
			}
			else if (dom instanceof IndexesGroup) {
				this.selectedDomain = dom;
				IndexesGroup dom2 = (IndexesGroup)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubIndexesPanel().setPubIndexGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubIndexesPanel");
			}
			else if (dom instanceof PubKeysGroup) {
				this.selectedDomain = dom;
				PubKeysGroup dom2 = (PubKeysGroup)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubKeysPanel().setPubKeyGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubKeysPanel");
			}
			else if (dom instanceof PubChecksGroup) {
				this.selectedDomain = dom;
				PubChecksGroup dom2 = (PubChecksGroup)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubChecksPanel().setPubCheckGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubChecksPanel");
			}
			else if (dom instanceof TablesNode) {
				// For database groups the selected database is taken from the group's parent,
				// which switches domainConnection to that database.
				this.selectedDomain = dom;
				setSelectedDatabase((Database)dom.getParent());
				this.getTabbedTablesPanel().setTableGroup((TablesNode)dom);
				cardLayout1.show(editPanels, "tabbedTablesPanel");
			}
			else if (dom instanceof TriggersFolder) {
				this.selectedDomain = dom;
				setSelectedDatabase((Database)dom.getParent());
				this.getTabbedTriggersPanel().setTriggerGroup((TriggersFolder)dom);
				cardLayout1.show(editPanels, "tabbedTriggersPanel");
			}
			else if (dom instanceof IndexesFolder) {
				this.selectedDomain = dom;
				setSelectedDatabase(dom.getDatabase());
				setSelectedTable((Table)((IndexesFolder)selectedDomain).getParent());
				this.getTabbedIndexesPanel().setIndexGroup((IndexesFolder)dom);
				cardLayout1.show(editPanels, "tabbedIndexesPanel");
			}
			else if (dom instanceof KeysFolder) {
				this.selectedDomain = dom;
				setSelectedDatabase(dom.getDatabase());
				setSelectedTable((Table)((KeysFolder)selectedDomain).getParent());
				this.getTabbedKeysPanel().setKeyGroup((KeysFolder)dom);
				cardLayout1.show(editPanels, "tabbedKeysPanel");
			}
			else if (dom instanceof CheckGroup) {
				this.selectedDomain = dom;
				setSelectedDatabase(dom.getDatabase());
				setSelectedTable((Table)((CheckGroup)selectedDomain).getParent());
				this.getTabbedChecksPanel().setCheckGroup((CheckGroup)dom);
				cardLayout1.show(editPanels, "tabbedChecksPanel");
			}
			else if (dom instanceof ViewsNode) {
				this.selectedDomain = dom;
				setSelectedDatabase((Database)dom.getParent());
				this.getTabbedViewsPanel().setViewGroup((ViewsNode)dom);
				cardLayout1.show(editPanels, "tabbedViewsPanel");
			}
			else if (dom instanceof PublicationsGroup) {
				this.selectedDomain = dom;
				setSelectedDatabase((Database)dom.getParent());
				this.getTabbedPubsPanel().setPubGroup((PublicationsGroup)dom);
				cardLayout1.show(editPanels, "tabbedPubsPanel");
			}
			else if (dom instanceof AliasesNode) {
				this.selectedDomain = dom;
				setSelectedDatabase((Database)dom.getParent());
				this.getTabbedAliasesPanel().setAliasGroup((AliasesNode)dom);
				cardLayout1.show(editPanels, "tabbedAliasesPanel");
			}
			else if (dom instanceof JarFilesGroup) {
				this.selectedDomain = dom;
				setSelectedDatabase(dom.getDatabase());
				this.getTabbedJarFilesPanel().setJarFileGroup((JarFilesGroup)dom);
				cardLayout1.show(editPanels, "tabbedJarFilesPanel");
			}
			else if (dom instanceof StoredStatementsFolder) {
				this.selectedDomain = dom;
				setSelectedDatabase(dom.getDatabase());
				this.getTabbedStoredStatementsPanel().setStoredStatementGroup((StoredStatementsFolder)dom);
				cardLayout1.show(editPanels, "tabbedStoredStatementsPanel");
			}
			else if (dom instanceof ViewsGroup) {
				this.selectedDomain = dom;
				setSelectedPublication((Publication)dom.getParent());
				this.getTabbedPubViewsPanel().setPubViewGroup((ViewsGroup)dom);
				cardLayout1.show(editPanels, "tabbedPubViewsPanel");
			}
			else if (dom instanceof AliasGroup) {
				this.selectedDomain = dom;
				setSelectedPublication((Publication)dom.getParent());
				this.getTabbedPubAliasesPanel().setPubAliasGroup((AliasGroup)dom);
				cardLayout1.show(editPanels, "tabbedPubAliasesPanel");
			}
			else if (dom instanceof PubJarFilesGroup) {
				this.selectedDomain = dom;
				setSelectedPublication((Publication)dom.getParent());
				this.getTabbedPubJarFilesPanel().setPubJarFileGroup((PubJarFilesGroup)dom);
				cardLayout1.show(editPanels, "tabbedPubJarFilesPanel");
			}
			else if (dom instanceof StoredStatementsGroup) {
				this.selectedDomain = dom;
				setSelectedPublication((Publication)dom.getParent());
				this.getTabbedPubStoredStatementsPanel().setPubStoredStatementGroup((StoredStatementsGroup)dom);
				cardLayout1.show(editPanels, "tabbedPubStoredStatementsPanel");
			}
			else {
				// An unmatched group shows a general list of its members, and selectedDomain stays
				// the parent object set above.
				this.getTabbedDomainsPanel().setDomains(dom.getDomains());
				cardLayout1.show(editPanels, "tabbedDomainsPanel");
			}
			// This path rebuilds the edit menu but does not call updateFileMenu, unlike the object
			// path.
			notifyVisible();
			updateMenuBar();
			defaultCursor();
			return;
		}
		// The menu is rebuilt from selectedDomain before the setters below run, so it depends only
		// on the object, not on the selected* fields.
		updateMenuBar();
		// These checks are independent ifs, so an object matching several types runs each matching
		// branch and the last card shown stays visible.
		if (selectedDomain instanceof SystemNode) {
			setSelectedSystem((SystemNode)selectedDomain);
			cardLayout1.show(editPanels, "systemEditPanel1");
		}
		// The database branch stores the database, which also switches domainConnection, before
		// its editor is given the object.
		if (selectedDomain instanceof Database) {
			Database dom = (Database)selectedDomain;
			setSelectedDatabase(dom);
			// The getter is called for its side effect of creating the panel, since the next line
			// uses the field directly.
			this.getTabbedDatabasePanel();
			tabbedDatabasePanel.setDatabase(dom);
			cardLayout1.show(editPanels, "tabbedDatabasePanel");
		}
		if (selectedDomain instanceof Table) {
			Table dom = (Table)selectedDomain;
			setSelectedTable(dom);
			this.getTabbedTablePanel();
			tabbedTablePanel.setTable(dom);
			cardLayout1.show(editPanels, "tabbedTablePanel");
		}
		if (selectedDomain instanceof TableIndex) {
			// setSelectedIndex creates the index panel itself, so its card exists before it is
			// shown.
			setSelectedIndex((TableIndex)selectedDomain);
			cardLayout1.show(editPanels, "tabbedIndexPanel");
		}
		if (selectedDomain instanceof TableKey) {
			setSelectedKey((TableKey)selectedDomain);
			cardLayout1.show(editPanels, "tabbedKeyPanel");
		}
		if (selectedDomain instanceof CheckConstraint) {
			setSelectedCheck((CheckConstraint)selectedDomain);
			cardLayout1.show(editPanels, "tabbedCheckPanel");
		}
		if (selectedDomain instanceof View) {
			View dom = (View)selectedDomain;
			setSelectedView(dom);
			this.getTabbedViewPanel();
			tabbedViewPanel.setView(dom);
			cardLayout1.show(editPanels, "tabbedViewPanel");
		}
		if (selectedDomain instanceof Alias) {
			setSelectedAlias((Alias)selectedDomain);
			cardLayout1.show(editPanels, "tabbedAliasPanel1");
		}
		if (selectedDomain instanceof JarFile) {
			setSelectedJarFile((JarFile)selectedDomain);
			cardLayout1.show(editPanels, "tabbedJarFilePanel");
		}
		if (selectedDomain instanceof StoredStatementObject) {
			setSelectedStoredStatement((StoredStatementObject)selectedDomain);
			cardLayout1.show(editPanels, "tabbedStoredStatementPanel");
		}
		if (selectedDomain instanceof Trigger) {
			setSelectedTrigger((Trigger)selectedDomain);
			cardLayout1.show(editPanels, "tabbedTriggerPanel");
		}
		if (selectedDomain instanceof Publication) {
			Publication dom = (Publication)selectedDomain;
			setSelectedPublication(dom);
			this.getTabbedPublicationPanel();
			tabbedPublicationPanel.setPublication(dom);
			cardLayout1.show(editPanels, "tabbedPublicationPanel");
		}
		if (selectedDomain instanceof PubTable) {
			PubTable dom = (PubTable)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubTable(dom);
			cardLayout1.show(editPanels, "tabbedPubTablePanel");
		}
		if (selectedDomain instanceof PubIndex) {
			PubIndex dom = (PubIndex)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubIndex(dom);
			cardLayout1.show(editPanels, "tabbedPubIndexPanel");
		}
		// Tested first and joined with else, so a key that is both PubForeignKey and PubKey gets only the
		// foreign-key panel.
		if (selectedDomain instanceof PubForeignKey) {
			PubForeignKey dom = (PubForeignKey)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubForeignKey(dom);
			cardLayout1.show(editPanels, "tabbedPubForeignKeyPanel");
		}
		else if (selectedDomain instanceof PubKey) {
			PubKey dom = (PubKey)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubKey(dom);
			cardLayout1.show(editPanels, "tabbedPubKeyPanel");
		}
		if (selectedDomain instanceof PubCheck) {
			PubCheck dom = (PubCheck)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubCheck(dom);
			cardLayout1.show(editPanels, "tabbedPubCheckPanel");
		}
		if (selectedDomain instanceof PubView) {
			PubView dom = (PubView)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubView(dom);
			cardLayout1.show(editPanels, "tabbedPubViewPanel");
		}
		if (selectedDomain instanceof PublicationAliasNode) {
			PublicationAliasNode dom = (PublicationAliasNode)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubAlias(dom);
			cardLayout1.show(editPanels, "tabbedPubAliasPanel");
		}
		if (selectedDomain instanceof PubJarFile) {
			PubJarFile dom = (PubJarFile)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubJarFile(dom);
			cardLayout1.show(editPanels, "tabbedPubJarFilePanel");
		}
		if (selectedDomain instanceof PubStoredStatement) {
			PubStoredStatement dom = (PubStoredStatement)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubStoredStatement(dom);
			cardLayout1.show(editPanels, "tabbedPubStoredStatementPanel");
		}
		// notifyVisible needs a visible EditPanel; every branch above shows a card that its setter
		// or getter has already created.
		notifyVisible();
		updateFileMenu();
		defaultCursor();
	}

	/**
	 * Tells the card now on screen that it became visible; getVisible must not return null here.
	 */
	public void notifyVisible() {
		EditPanel visibleChild = this.getVisible();
		visibleChild.becameVisible();
	}

	/**
	 * CardLayout keeps one card visible. Returns that card when it is a EditPanel, otherwise null;
	 * notifyVisible needs a non-null result.
	 */
	public EditPanel getVisible() {
		Component[] children = editPanels.getComponents();
		for (int i = 0; i < children.length; i++) {
			Component child = children[i];
			if (child.isVisible() && child instanceof EditPanel) {
				return (EditPanel)child;
			}
		}
		return null;
	}

	/**
	 * Each database is appended and then connected, which adds its node and groups and expands the
	 * root.
	 */
	public void setDatabases(Vector dbs) {
		Enumeration enumeration = dbs.elements();
		Database db = null;
		while (enumeration.hasMoreElements()) {
			db = (Database)enumeration.nextElement();
			databases.addElement(db);
			connect(db);
		}
	}

	/**
	 * Returns null when no database is selected; otherwise the selected database's session, the
	 * same one setSelectedDatabase stores in domainConnection.
	 */
	public DatabaseSession getDomainConnection() {
		if (selectedDatabase == null) return null;
		return selectedDatabase.getDomainConnection();
	}

	/**
	 * Keeps domainConnection in step with the selected database; null clears both.
	 */
	public void setSelectedDatabase(Database database) {
		selectedDatabase = database;
		if (database != null) {
			domainConnection = database.getDomainConnection();
		}
		else {
			domainConnection = null;
		}
	}

	/**
	 * A null table leaves the selected database and its session unchanged.
	 */
	public void setSelectedTable(Table table) {
		if (table != null) {
			setSelectedDatabase(table.getDatabase());
		}
		selectedTable = table;
	}

	/**
	 * Lazy getter pattern shared by the methods below: the panel is built once and added to
	 * editPanels under a card name that must match the string passed to cardLayout1.show.
	 */
	public PublicationTablesPanel getTabbedPubTablesPanel() {
		if (tabbedPubTablesPanel == null) {
			tabbedPubTablesPanel = new PublicationTablesPanel();
			// CardLayout ignores a show for a name that was never added, so a panel must be
			// created before its card is shown.
			editPanels.add(tabbedPubTablesPanel, "tabbedPubTablesPanel");
		}
		return tabbedPubTablesPanel;
	}

	public PubIndexesPanel getTabbedPubIndexesPanel() {
		if (tabbedPubIndexesPanel == null) {
			tabbedPubIndexesPanel = new PubIndexesPanel();
			editPanels.add(tabbedPubIndexesPanel, "tabbedPubIndexesPanel");
		}
		return tabbedPubIndexesPanel;
	}

	public PubKeysPanel getTabbedPubKeysPanel() {
		if (tabbedPubKeysPanel == null) {
			tabbedPubKeysPanel = new PubKeysPanel();
			editPanels.add(tabbedPubKeysPanel, "tabbedPubKeysPanel");
		}
		return tabbedPubKeysPanel;
	}

	public PubChecksPanel getTabbedPubChecksPanel() {
		if (tabbedPubChecksPanel == null) {
			tabbedPubChecksPanel = new PubChecksPanel();
			editPanels.add(tabbedPubChecksPanel, "tabbedPubChecksPanel");
		}
		return tabbedPubChecksPanel;
	}

	public IndexPanel getTabbedIndexPanel() {
		if (tabbedIndexPanel == null) {
			tabbedIndexPanel = new IndexPanel();
			editPanels.add(tabbedIndexPanel, "tabbedIndexPanel");
		}
		return tabbedIndexPanel;
	}

	public KeyTabbedPanel getTabbedKeyPanel() {
		if (tabbedKeyPanel == null) {
			tabbedKeyPanel = new KeyTabbedPanel();
			editPanels.add(tabbedKeyPanel, "tabbedKeyPanel");
		}
		return tabbedKeyPanel;
	}

	public CheckEditorPanel getTabbedCheckPanel() {
		if (tabbedCheckPanel == null) {
			tabbedCheckPanel = new CheckEditorPanel();
			editPanels.add(tabbedCheckPanel, "tabbedCheckPanel");
		}
		return tabbedCheckPanel;
	}

	public JarFileTabbedPanel getTabbedJarFilePanel() {
		if (tabbedJarFilePanel == null) {
			tabbedJarFilePanel = new JarFileTabbedPanel();
			editPanels.add(tabbedJarFilePanel, "tabbedJarFilePanel");
		}
		return tabbedJarFilePanel;
	}

	public JarFilesGroupPanel getTabbedJarFilesPanel() {
		if (tabbedJarFilesPanel == null) {
			tabbedJarFilesPanel = new JarFilesGroupPanel();
			editPanels.add(tabbedJarFilesPanel, "tabbedJarFilesPanel");
		}
		return tabbedJarFilesPanel;
	}

	public StoredStatementPanel getTabbedStoredStatementPanel() {
		if (tabbedStoredStatementPanel == null) {
			tabbedStoredStatementPanel = new StoredStatementPanel();
			editPanels.add(tabbedStoredStatementPanel, "tabbedStoredStatementPanel");
		}
		return tabbedStoredStatementPanel;
	}

	public StoredStatementGroupPanel getTabbedStoredStatementsPanel() {
		if (tabbedStoredStatementsPanel == null) {
			tabbedStoredStatementsPanel = new StoredStatementGroupPanel();
			editPanels.add(tabbedStoredStatementsPanel, "tabbedStoredStatementsPanel");
		}
		return tabbedStoredStatementsPanel;
	}

	public PubTableEditTabs getTabbedPubTablePanel() {
		if (tabbedPubTablePanel == null) {
			tabbedPubTablePanel = new PubTableEditTabs();
			editPanels.add(tabbedPubTablePanel, "tabbedPubTablePanel");
		}
		return tabbedPubTablePanel;
	}

	public PubIndexTabbedPanel getTabbedPubIndexPanel() {
		if (tabbedPubIndexPanel == null) {
			tabbedPubIndexPanel = new PubIndexTabbedPanel();
			editPanels.add(tabbedPubIndexPanel, "tabbedPubIndexPanel");
		}
		return tabbedPubIndexPanel;
	}

	public PubForeignKeyPanel getTabbedPubForeignKeyPanel() {
		if (tabbedPubForeignKeyPanel == null) {
			tabbedPubForeignKeyPanel = new PubForeignKeyPanel();
			editPanels.add(tabbedPubForeignKeyPanel, "tabbedPubForeignKeyPanel");
		}
		return tabbedPubForeignKeyPanel;
	}

	public PubKeyPanel getTabbedPubKeyPanel() {
		if (tabbedPubKeyPanel == null) {
			tabbedPubKeyPanel = new PubKeyPanel();
			editPanels.add(tabbedPubKeyPanel, "tabbedPubKeyPanel");
		}
		return tabbedPubKeyPanel;
	}

	public PubCheckPanel getTabbedPubCheckPanel() {
		if (tabbedPubCheckPanel == null) {
			tabbedPubCheckPanel = new PubCheckPanel();
			editPanels.add(tabbedPubCheckPanel, "tabbedPubCheckPanel");
		}
		return tabbedPubCheckPanel;
	}

	public PubViewTabbedEditPanel getTabbedPubViewPanel() {
		if (tabbedPubViewPanel == null) {
			tabbedPubViewPanel = new PubViewTabbedEditPanel();
			editPanels.add(tabbedPubViewPanel, "tabbedPubViewPanel");
		}
		return tabbedPubViewPanel;
	}

	public PubAliasPanel getTabbedPubAliasPanel() {
		if (tabbedPubAliasPanel == null) {
			tabbedPubAliasPanel = new PubAliasPanel();
			editPanels.add(tabbedPubAliasPanel, "tabbedPubAliasPanel");
		}
		return tabbedPubAliasPanel;
	}

	public PubAliasesEditPanel getTabbedPubAliasesPanel() {
		if (tabbedPubAliasesPanel == null) {
			tabbedPubAliasesPanel = new PubAliasesEditPanel();
			editPanels.add(tabbedPubAliasesPanel, "tabbedPubAliasesPanel");
		}
		return tabbedPubAliasesPanel;
	}

	public PubJarFilePanel getTabbedPubJarFilePanel() {
		if (tabbedPubJarFilePanel == null) {
			tabbedPubJarFilePanel = new PubJarFilePanel();
			editPanels.add(tabbedPubJarFilePanel, "tabbedPubJarFilePanel");
		}
		return tabbedPubJarFilePanel;
	}

	public PubJarFilesPanel getTabbedPubJarFilesPanel() {
		if (tabbedPubJarFilesPanel == null) {
			tabbedPubJarFilesPanel = new PubJarFilesPanel();
			editPanels.add(tabbedPubJarFilesPanel, "tabbedPubJarFilesPanel");
		}
		return tabbedPubJarFilesPanel;
	}

	public PubStoredStatementPanel getTabbedPubStoredStatementPanel() {
		if (tabbedPubStoredStatementPanel == null) {
			tabbedPubStoredStatementPanel = new PubStoredStatementPanel();
			editPanels.add(tabbedPubStoredStatementPanel, "tabbedPubStoredStatementPanel");
		}
		return tabbedPubStoredStatementPanel;
	}

	public PubStoredStatementsPanel getTabbedPubStoredStatementsPanel() {
		if (tabbedPubStoredStatementsPanel == null) {
			tabbedPubStoredStatementsPanel = new PubStoredStatementsPanel();
			editPanels.add(tabbedPubStoredStatementsPanel, "tabbedPubStoredStatementsPanel");
		}
		return tabbedPubStoredStatementsPanel;
	}

	public PublicationViewsPanel getTabbedPubViewsPanel() {
		if (tabbedPubViewsPanel == null) {
			tabbedPubViewsPanel = new PublicationViewsPanel();
			editPanels.add(tabbedPubViewsPanel, "tabbedPubViewsPanel");
		}
		return tabbedPubViewsPanel;
	}

	public PublicationsEditPanel getTabbedPubsPanel() {
		if (tabbedPubsPanel == null) {
			tabbedPubsPanel = new PublicationsEditPanel();
			editPanels.add(tabbedPubsPanel, "tabbedPubsPanel");
		}
		return tabbedPubsPanel;
	}

	public TablesEditPanel getTabbedTablesPanel() {
		if (tabbedTablesPanel == null) {
			tabbedTablesPanel = new TablesEditPanel();
			editPanels.add(tabbedTablesPanel, "tabbedTablesPanel");
		}
		return tabbedTablesPanel;
	}

	public TriggerPanel getTabbedTriggerPanel() {
		if (tabbedTriggerPanel == null) {
			tabbedTriggerPanel = new TriggerPanel();
			editPanels.add(tabbedTriggerPanel, "tabbedTriggerPanel");
		}
		return tabbedTriggerPanel;
	}

	public TriggersGroupPanel getTabbedTriggersPanel() {
		if (tabbedTriggersPanel == null) {
			tabbedTriggersPanel = new TriggersGroupPanel();
			editPanels.add(tabbedTriggersPanel, "tabbedTriggersPanel");
		}
		return tabbedTriggersPanel;
	}

	public IndexGroupEditPanel getTabbedIndexesPanel() {
		if (tabbedIndexesPanel == null) {
			tabbedIndexesPanel = new IndexGroupEditPanel();
			editPanels.add(tabbedIndexesPanel, "tabbedIndexesPanel");
		}
		return tabbedIndexesPanel;
	}

	public KeysGroupPanel getTabbedKeysPanel() {
		if (tabbedKeysPanel == null) {
			tabbedKeysPanel = new KeysGroupPanel();
			editPanels.add(tabbedKeysPanel, "tabbedKeysPanel");
		}
		return tabbedKeysPanel;
	}

	public CheckGroupEditPanel getTabbedChecksPanel() {
		if (tabbedChecksPanel == null) {
			tabbedChecksPanel = new CheckGroupEditPanel();
			editPanels.add(tabbedChecksPanel, "tabbedChecksPanel");
		}
		return tabbedChecksPanel;
	}

	public ViewsPanel getTabbedViewsPanel() {
		if (tabbedViewsPanel == null) {
			tabbedViewsPanel = new ViewsPanel();
			editPanels.add(tabbedViewsPanel, "tabbedViewsPanel");
		}
		return tabbedViewsPanel;
	}

	public GeneralPanel getTabbedDomainsPanel() {
		if (tabbedDomainsPanel == null) {
			tabbedDomainsPanel = new GeneralPanel();
			editPanels.add(tabbedDomainsPanel, "tabbedDomainsPanel");
		}
		return tabbedDomainsPanel;
	}

	public TableTabsEditPanel getTabbedTablePanel() {
		if (tabbedTablePanel == null) {
			tabbedTablePanel = new TableTabsEditPanel();
			editPanels.add(tabbedTablePanel, "tabbedTablePanel");
		}
		return tabbedTablePanel;
	}

	public ViewTabbedEditPanel getTabbedViewPanel() {
		if (tabbedViewPanel == null) {
			tabbedViewPanel = new ViewTabbedEditPanel();
			editPanels.add(tabbedViewPanel, "tabbedViewPanel");
		}
		return tabbedViewPanel;
	}

	public DatabaseEditor getTabbedDatabasePanel() {
		if (tabbedDatabasePanel == null) {
			tabbedDatabasePanel = new DatabaseEditor();
			editPanels.add(tabbedDatabasePanel, "tabbedDatabasePanel");
		}
		return tabbedDatabasePanel;
	}

	public PublicationPanel getTabbedPublicationPanel() {
		if (tabbedPublicationPanel == null) {
			tabbedPublicationPanel = new PublicationPanel(this, imageAccess);
			editPanels.add(tabbedPublicationPanel, "tabbedPublicationPanel");
		}
		return tabbedPublicationPanel;
	}

	public AliasEditor getTabbedAliasPanel() {
		if (tabbedAliasPanel1 == null) {
			tabbedAliasPanel1 = new AliasEditor(this, imageAccess);
			editPanels.add(tabbedAliasPanel1, "tabbedAliasPanel1");
		}
		return tabbedAliasPanel1;
	}

	public AliasGroupEditor getTabbedAliasesPanel() {
		if (tabbedAliasesPanel == null) {
			tabbedAliasesPanel = new AliasGroupEditor();
			editPanels.add(tabbedAliasesPanel, "tabbedAliasesPanel");
		}
		return tabbedAliasesPanel;
	}

	/**
	 * This is where systemEditPanel1 is first created, during postInit's first selectionChanged;
	 * saveEdits and finishEdits use it afterwards.
	 */
	public void setSelectedSystem(SystemNode selectedSystem) {
		this.selectedSystem = selectedSystem;
		if (systemEditPanel1 == null) {
			systemEditPanel1 = new SystemEditPanel(this, imageAccess);
			editPanels.add(systemEditPanel1, "systemEditPanel1");
		}
		systemEditPanel1.setSelectedSystem(selectedSystem);
	}

	/**
	 * Also selects the publication's database so domainConnection follows it; a null publication
	 * cannot be passed.
	 */
	public void setSelectedPublication(Publication selectedPublication) {
		this.selectedPublication = selectedPublication;
		setSelectedDatabase(selectedPublication.getDatabase());
	}

	/**
	 * Only stores the view; the database and session stay as set by earlier selections, and
	 * selectionChanged hands the view to its panel.
	 */
	public void setSelectedView(View selectedView) {
		this.selectedView = selectedView;
	}

	/**
	 * Builds the alias editor here if missing, under the same card name as getTabbedAliasPanel.
	 */
	public void setSelectedAlias(Alias selectedAlias) {
		this.selectedAlias = selectedAlias;
		setSelectedDatabase(selectedAlias.getDatabase());
		if (tabbedAliasPanel1 == null) {
			tabbedAliasPanel1 = new AliasEditor(this, imageAccess);
			editPanels.add(tabbedAliasPanel1, "tabbedAliasPanel1");
		}
		tabbedAliasPanel1.setAlias(selectedAlias);
	}

	/**
	 * Changing the flag refreshes every open database so its tree reflects it.
	 */
	public void setShowSystemTables(boolean val) {
		showSystemTables = val;
		refreshAllDatabases();
	}

	public void setShowSystemStoredStatements(boolean val) {
		showSystemStoredStatements = val;
		refreshAllDatabases();
	}

	/**
	 * Loops over a copy because each refreshDatabase removes the database from databases and
	 * appends it again; with [A, B], refreshing A gives [B, A], and iterating the live vector
	 * would visit B twice.
	 */
	public void refreshAllDatabases() {
		Vector dbClone = (Vector)databases.clone();
		Enumeration enumeration = dbClone.elements();
		while(enumeration.hasMoreElements()) {
			refreshDatabase( (Database)enumeration.nextElement());
		}
	}

	/**
	 * Only a meta-down event (the popup button) opens a menu; the point is shifted by the scroll
	 * offsets before showing, and an object without a menu gets none.
	 */
	public void showPopup(java.awt.event.MouseEvent evt) {
		if (evt.isMetaDown()) {
			// Subtracting the scroll values converts the point, for example a click at y 100 with
			// a vertical scroll of 40 is shown at y 60.
			evt.translatePoint(treeControl1.getHorizontalScrollBar().getValue() * -1,
							treeControl1.getVerticalScrollBar().getValue() * -1);
			JPopupMenu pop = treeControl1PopupMenu();
			if (pop == null) return;
			// Any running query in the database editor is stopped before the menu appears; a
			// RuntimeException while showing is ignored without output.
			stopCurrentlyExecutingQuery();
			try {
				pop.show(treeControl1, evt.getX(), evt.getY());
			} catch (RuntimeException e) { 
				return;
			} catch (Exception e) { 
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * The table, its database and the session are selected through setSelectedTable before the
	 * panel gets the index.
	 */
	public void setSelectedIndex(TableIndex selectedIndex) {
		this.selectedIndex = selectedIndex;
		setSelectedTable(selectedIndex.getTable());
		if (this.tabbedIndexPanel == null) {
			getTabbedIndexPanel();
		}
		this.tabbedIndexPanel.setIndex(selectedIndex);
		// Only a newly added index opens in edit mode; a saved one is shown with edits off.
		this.tabbedIndexPanel.setEdits(selectedIndex.isAdded());
	}

	public void setSelectedKey(TableKey selectedKey) {
		this.selectedKey = selectedKey;
		setSelectedTable(selectedKey.getTable());
		if (this.tabbedKeyPanel == null) {
			getTabbedKeyPanel();
		}
		this.tabbedKeyPanel.setKey(selectedKey);
		this.tabbedKeyPanel.setEdits(selectedKey.isAdded());
	}

	public void setSelectedJarFile(JarFile selectedJarFile) {
		this.selectedJarFile = selectedJarFile;
		setSelectedDatabase(selectedJarFile.getDatabase());
		if (this.tabbedJarFilePanel == null) {
			getTabbedJarFilePanel();
		}
		this.tabbedJarFilePanel.setJarFile(this.selectedJarFile);
	}

	public void setSelectedStoredStatement(StoredStatementObject selectedStoredStatement) {
		this.selectedStoredStatement = selectedStoredStatement;
		setSelectedDatabase(selectedStoredStatement.getDatabase());
		if (this.tabbedStoredStatementPanel == null) {
			getTabbedStoredStatementPanel();
		}
		this.tabbedStoredStatementPanel.setStoredStatement(this.selectedStoredStatement);
	}

	public void setSelectedTrigger(Trigger selectedTrigger) {
		this.selectedTrigger = selectedTrigger;
		setSelectedDatabase(selectedTrigger.getDatabase());
		if (this.tabbedTriggerPanel == null) {
			getTabbedTriggerPanel();
		}
		this.tabbedTriggerPanel.setTrigger(this.selectedTrigger);
	}

	public void setSelectedCheck(CheckConstraint selectedCheck) {
		this.selectedCheck = selectedCheck;
		setSelectedTable(selectedCheck.getTable());
		if (this.tabbedCheckPanel == null) {
			getTabbedCheckPanel();
		}
		this.tabbedCheckPanel.setCheck(selectedCheck);
		this.tabbedCheckPanel.setEdits(selectedCheck.isAdded());
	}

	/**
	 * Only the pub table and its panel change; selectedPublication must be set separately, as
	 * selectionChanged does.
	 */
	public void setSelectedPubTable(PubTable selectedPublicationTable) {
		this.selectedPublicationTable = selectedPublicationTable;
		if (this.tabbedPubTablePanel == null) {
			getTabbedPubTablePanel();
		}
		this.tabbedPubTablePanel.setPubTable(selectedPublicationTable);
	}

	public void setSelectedPubIndex(PubIndex selectedPublicationIndex) {
		this.selectedPublicationIndex = selectedPublicationIndex;
		setSelectedPubTable(selectedPublicationIndex.getParent());
		if (this.tabbedPubIndexPanel == null) {
			getTabbedPubIndexPanel();
		}
		this.tabbedPubIndexPanel.setPubIndex(selectedPublicationIndex);
	}

	/**
	 * Selecting a foreign key also selects its parent pub table and fills that panel.
	 */
	public void setSelectedPubForeignKey(PubForeignKey selectedPublicationForeignKey) {
		this.selectedPublicationForeignKey = selectedPublicationForeignKey;
		setSelectedPubTable(selectedPublicationForeignKey.getParent());
		if (this.tabbedPubForeignKeyPanel == null) {
			getTabbedPubForeignKeyPanel();
		}
		this.tabbedPubForeignKeyPanel.setPubForeignKey(selectedPublicationForeignKey);
	}

	public void setSelectedPubKey(PubKey selectedPublicationKey) {
		this.selectedPublicationKey = selectedPublicationKey;
		if (this.tabbedPubKeyPanel == null) {
			getTabbedPubKeyPanel();
		}
		this.tabbedPubKeyPanel.setPubKey(selectedPublicationKey);
	}

	public void setSelectedPubCheck(PubCheck selectedPublicationCheck) {
		this.selectedPublicationCheck = selectedPublicationCheck;
		if (this.tabbedPubCheckPanel == null) {
			getTabbedPubCheckPanel();
		}
		this.tabbedPubCheckPanel.setPubCheck(selectedPublicationCheck);
	}

	public void setSelectedPubView(PubView selectedPublicationView) {
		this.selectedPublicationView = selectedPublicationView;
		if (this.tabbedPubViewPanel == null) {
			getTabbedPubViewPanel();
		}
		this.tabbedPubViewPanel.setPubView(selectedPublicationView);
	}

	public void setSelectedPubAlias(PublicationAliasNode selectedPublicationAlias) {
		this.selectedPublicationAlias = selectedPublicationAlias;
		if (this.tabbedPubAliasPanel == null) {
			getTabbedPubAliasPanel();
		}
		this.tabbedPubAliasPanel.setPubAlias(selectedPublicationAlias);
	}

	public void setSelectedPubJarFile(PubJarFile selectedPublicationJarFile) {
		this.selectedPublicationJarFile = selectedPublicationJarFile;
		if (this.tabbedPubJarFilePanel == null) {
			getTabbedPubJarFilePanel();
		}
		this.tabbedPubJarFilePanel.setPubJarFile(selectedPublicationJarFile);
	}

	public void setSelectedPubStoredStatement(PubStoredStatement selectedPublicationStoredStatement) {
		this.selectedPublicationStoredStatement = selectedPublicationStoredStatement;
		if (this.tabbedPubStoredStatementPanel == null) {
			getTabbedPubStoredStatementPanel();
		}
		this.tabbedPubStoredStatementPanel.setPubStoredStatement(selectedPublicationStoredStatement);
	}

	void treeControl1_selectionChanged(GraphSelectionEvent e) {
		this.selectionChanged();
	}

	/**
	 * With auto-save on this returns true without asking; otherwise the user's answer from the
	 * dialog is returned.
	 */
	public boolean saveEdits() {
		boolean saveEdits = true;
		// systemEditPanel1 must already exist, which postInit guarantees through
		// setSelectedSystem.
		if (systemEditPanel1.getAutoSave() == false) {
			SaveChangesDialog confirmDialog = new SaveChangesDialog(getFrame(), "Confirm", true);
			// The dialog is placed near the last mouse move over the tree.
			confirmDialog.moveToMouse(mouseMoveEvent, treeControl1);
			confirmDialog.show();
			saveEdits = confirmDialog.saveEdits();
		}
		return saveEdits;
	}

	/**
	 * Does nothing until the database editor has been created.
	 */
	public void stopCurrentlyExecutingQuery() {
		if (tabbedDatabasePanel != null) {
			tabbedDatabasePanel.stopCurrentlyExecutingQuery();
		}
	}

	/**
	 * Does nothing while no database session is selected.
	 */
	public void waitForPreparesToFinish() {
		if (domainConnection != null) {
			domainConnection.waitForPreparesToFinish();
		}
	}

	/**
	 * The system panel is handled on its own path since the other edit panels are reached as
	 * TabbedEditPanel. Returns false when saveEdits returns false or, for other panels, when ok() reports
	 * failure. No visible panel, or no edits, gives true.
	 */
	public boolean finishEdits() {
		if (systemEditPanel1 != null && systemEditPanel1.isVisible()) {
			if (systemEditPanel1.hasEdits()) {
				if (saveEdits() == true) {
					systemEditPanel1.ok();
				}
				else {
					return false;
				}
			}
			return true;
		}
		EditPanel vis = getVisible();
		// Any visible card other than the system panel must be a TabbedEditPanel, or this cast
		// throws.
		TabbedEditPanel visible = (TabbedEditPanel)vis;
		if (visible != null && visible.hasEdits()) {
			if (saveEdits() == true) {
				// The panel's ok result decides the outcome, so a failed save refuses the pending
				// selection change.
				return visible.tabbedOkCancelPanel.okCancelPanel.ok();
			}
			return false;
		}
		return true;
	}

	/**
	 * Refreshes the tree view and rebuilds the edit menu from the current selection.
	 */
	public void updateTreeView(Vector indexNewImages, Vector domains) {
		treeControl1.refresh();
		updateMenuBar();
	}

	public void repaintTree() {
		treeControl1.repaint();
	}

	/**
	 * Used on double-click; with no selection nothing happens.
	 */
	public void toggleTreeLocation() {
		GraphLocation[] selections = treeControl1.getSelection().getAll();
		if (selections.length == 0) return;
		GraphLocation loc = selections[0];
		treeControl1.toggleExpanded(loc);
	}

	public void deleteColumn() {
	}

	public void exportColumnHolder() {
		// Needs both a selected table and a connection; the status text is cleared as soon as the
		// ImportExportDialog constructor returns.
		if (selectedTable == null || domainConnection == null) return;
		statusBar1.setText("Exporting from " + selectedTable.getName() + "...");
		new ImportExportDialog(getFrame(), 
			false, selectedTable, this.domainConnection.getPhysicalConnection());
		statusBar1.setText("");
	}

	public void exportView() {
		if (selectedView == null || domainConnection == null) return;
		statusBar1.setText("Exporting from " + selectedView.getName() + "...");
		new ImportExportDialog(getFrame(), 
			false, selectedView, this.domainConnection.getPhysicalConnection());
		statusBar1.setText("");
	}

	/**
	 * The table's data panels are refreshed after the dialog returns; tabbedTablePanel must exist,
	 * which it does once a table has been selected.
	 */
	public void importColumnHolder() {
		if (selectedTable == null || domainConnection == null) return;
		statusBar1.setText("Importing into " + selectedTable.getName() + "...");
		new ImportExportDialog(getFrame(), 
			true, selectedTable, this.domainConnection.getPhysicalConnection());
		// Runs even when nothing was imported, since the dialog result is not checked.
		tabbedTablePanel.refreshDataPanels();
		statusBar1.setText("");
	}

	/**
	 * Removing the tree pane leaves only the edit area; viewAll adds it back.
	 */
	public void viewDetails() {
		splitPanel1.remove(treePanel);
		splitPanel1.validate();
	}

	/**
	 * Re-adds the tree pane with the same constraints jbInit used.
	 */
	public void viewAll() {
		splitPanel1.add(treePanel, new PaneConstraints("treePanel", "treePanel", "Root",1.0f));
		this.validate();
	}

	/**
	 * Rebuilds the frame's edit menu: all items, the default edit menu, a separator, then the
	 * selected object's popup items moved across.
	 */
	public void updateMenuBar() {
		if (applet != null) return;
		VisualDatabaseFrame mainFrame = (VisualDatabaseFrame)getFrame();
		if (mainFrame == null || selectedDomain == null) return;
		// Menus are reset first so items from the previous selection do not pile up.
		mainFrame.addAllMenuItems();
		mainFrame.createDefaultEditMenu();
		DomainPopupMenu menu = selectedDomain.getMenu();
		if (menu == null) return;
		menu.setMenuReceiver(this);

		JMenu editMenu = mainFrame.getEditMenu();
		Object o = menu.getPopupMenu();
		editMenu.addSeparator();

		// Adding a component to the edit menu removes it from the popup menu.
		while (((Container)o).getComponentCount() > 0) {
			editMenu.add(((Container)o).getComponent(0));
		}
	}

	public static String escapeUnicodeSequence(String src) {
		String find = "\\";
		String s1 = src;
		String s2 = "";
		// The search restarts on the rest after each pair, so overlapping matches are not
		// possible.
		int i = src.indexOf(find + "u");
		while (i != -1) {
			s2 = s2 + s1.substring(0, i) + File.separator + File.separator + find + "u";
			s1 = s1.substring(i+2);
			i = s1.indexOf(find + "u");
		}
		return s2 + s1 + File.separator;
	}

	/**
	 * Returns null when the selected object has no menu; otherwise its popup with this panel as
	 * receiver, so menu commands call back here.
	 */
	public JPopupMenu treeControl1PopupMenu() {
		DomainPopupMenu menu = selectedDomain.getMenu();
		if (menu == null) return null;
		menu.setMenuReceiver(this);
		return menu.getPopupMenu();
	}

	/**
	 * Any model content change, such as a rename in the tree, saves the selected table.
	 */
	void treeContainer_modelContentChanged(GraphModelEvent e) {
		this.nameChanged();
	}

	void treeControl1_mouseReleased(java.awt.event.MouseEvent e) {
		this.showPopup(e);
	}

	/**
	 * Throwing VetoException keeps the subfocus where it is when pending edits are not finished.
	 */
	void treeControl1_subfocusChanging(GraphSubfocusEvent e) throws VetoException {
		if (finishEdits() == false) throw new VetoException();
	}

	/**
	 * Only stored; saveEdits reads it to place its dialog.
	 */
	void treeControl1_mouseMoved(java.awt.event.MouseEvent e) {
		mouseMoveEvent = e;
	}

	/**
	 * A double click toggles expansion of the first selected node.
	 */
	void treeControl1_mousePressed(java.awt.event.MouseEvent e) {
		if (e.getClickCount() == 2) {
			toggleTreeLocation();
		}
	}

	// A null first child is a placeholder; replace it with the real children on first expansion.
	void treeControl1_nodeExpanded(TreeEvent e) {
		waitCursor();
		LinkedTreeNode loc = (LinkedTreeNode)e.getLocation();
		LinkedTreeNode childLoc = loc.getFirstChild();
		// Only the first expansion takes this branch; later ones find a real Pair as first child
		// and keep the existing children.
		if (treeContainer.get(childLoc) == null) {
			Object pair = treeContainer.get(loc);
			treeContainer.removeChildren(loc);
			addChildrenToTree(loc, pair);
		}
		defaultCursor();
	}

	/**
	 * Fills a node with real children by the type of its object; each group type calls the
	 * matching add* method, which then creates nodes with their own placeholders where needed.
	 */
	public void addChildrenToTree(GraphLocation loc, Object pair) {
		Pair grabcom = (Pair)pair;
		DbObject dom = (DbObject)((Pair)pair).second;

		// Independent ifs, so the object's own type chooses the branch; for example a database's
		// tables group runs addTables for that database.
		if (dom instanceof TablesNode) {
			addTables(((TablesNode)dom).getDatabase());
		}
		// A table or pub table gets its three group nodes, and expandAll then opens them in one
		// step, which fills their placeholders.
		if (dom instanceof Table) {
			addGroupsFor((Table)dom);
			treeControl1.expandAll(loc);
		}
		if (dom instanceof PubTable) {
			addGroupsFor((PubTable)dom);
			treeControl1.expandAll(loc);
		}
		if (dom instanceof IndexesFolder) {
			addIndexes((Table)((IndexesFolder)dom).getParent());
		}
		if (dom instanceof KeysFolder) {
			addKeys((Table)((KeysFolder)dom).getParent());
		}
		if (dom instanceof CheckGroup) {
			addChecks((Table)((CheckGroup)dom).getParent());
		}
		if (dom instanceof ViewsNode) {
			addViews(((ViewsNode)dom).getDatabase());
		}
		if (dom instanceof AliasesNode) {
			addAliases(((AliasesNode)dom).getDatabase());
		}
		if (dom instanceof PublicationsGroup) {
			addPublications(((PublicationsGroup)dom).getDatabase());
		}
		if (dom instanceof TablesGroup) {
			addPubTables((Publication)((TablesGroup)dom).getParent());
		}
		if (dom instanceof IndexesGroup) {
			addPubIndexes(((IndexesGroup)dom).getParentTable());
		}
		if (dom instanceof PubKeysGroup) {
			addPubKeys(((PubKeysGroup)dom).getParentTable());
		}
		if (dom instanceof PubChecksGroup) {
			addPubChecks(((PubChecksGroup)dom).getParentTable());
		}
		if (dom instanceof ViewsGroup) {
			addPubViews((Publication)((ViewsGroup)dom).getParent());
		}
		if (dom instanceof AliasGroup) {
			addPubAliases((Publication)((AliasGroup)dom).getParent());
		}
		if (dom instanceof JarFilesGroup) {
			addJarFiles(((JarFilesGroup)dom).getDatabase());
		}
		if (dom instanceof StoredStatementsFolder) {
			addStoredStatements(((StoredStatementsFolder)dom).getDatabase());
		}
		if (dom instanceof TriggersFolder) {
			addTriggers(((TriggersFolder)dom).getDatabase());
		}
		if (dom instanceof PubJarFilesGroup) {
			addPubJarFiles((Publication)((PubJarFilesGroup)dom).getParent());
		}
		if (dom instanceof StoredStatementsGroup) {
			addPubStoredStatements((Publication)((StoredStatementsGroup)dom).getParent());
		}
	}

}
