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

public class MainPanel extends _1541 implements _1567, _1535, _1539, _1366, _1243, _1533, _1525, _1588,
												_1260, _2884, _3124, _2901, _2766, _1342,
												_1507, _2961, _2860, _2755, _3118, _1430,
												_1597, _1693, _1578, _1303, _1316, _1456, _2126, _2134,
												_2828, _2759,
												_2926, _2910, _2889, _2956 {
	_1250 connSource;
	String openDirectory;
	Vector databases = new Vector();
	_1458 selectedSystem;
	_1419 selectedDatabase;
	_1259 selectedTable;
	_1658 selectedColumn;
	_1348 selectedIndex;
	_1418 selectedKey;
	_1657 selectedCheck;
	_1290 selectedView;
	_1550 selectedAlias;
	_2822 selectedJarFile;
	_2791 selectedStoredStatement;
	_3163 selectedTrigger;
	_1652 selectedDomain;
	_1392 selectedPublication;
	_1514 selectedPublicationTable;
	_2960 selectedPublicationIndex;
	_3119 selectedPublicationForeignKey;
	_3050 selectedPublicationKey;
	_3053 selectedPublicationCheck;
	_1508 selectedPublicationView;
	_1519 selectedPublicationAlias;
	_2962 selectedPublicationJarFile;
	_2966 selectedPublicationStoredStatement;
	BasicTreeContainer treeContainer = new BasicTreeContainer();
	Hashtable imagePairs = new Hashtable();
	_1573 domainConnection;
	boolean showSystemTables = false;
	boolean showSystemStoredStatements = false;
	Applet applet;
	_1492 imageAccess;
	_1270 systemEditPanel1;
	_1305 tabbedDatabasePanel;
	_1357 tabbedAliasPanel1;
	_1680 tabbedTablePanel;
	_1498 tabbedViewPanel;
	_1467 tabbedPublicationPanel;
	_1643 tabbedPubTablesPanel;
	_2811 tabbedPubIndexesPanel;
	_1582 tabbedIndexPanel;
	_3056 tabbedPubKeysPanel;
	_3054 tabbedPubChecksPanel;
	_2944 tabbedKeyPanel;
	_1543 tabbedCheckPanel;
	_2920 tabbedJarFilePanel;
	_2967 tabbedJarFilesPanel;
	_2731 tabbedStoredStatementPanel;
	_2732 tabbedStoredStatementsPanel;
	_1566 tabbedPubTablePanel;
	_2878 tabbedPubIndexPanel;
	_3123 tabbedPubForeignKeyPanel;
	_3055 tabbedPubKeyPanel;
	_3049 tabbedPubCheckPanel;
	_1503 tabbedPubViewPanel;
	_1318 tabbedPubViewsPanel;
	_1427 tabbedPubAliasPanel;
	_1673 tabbedPubAliasesPanel;
	_2806 tabbedPubJarFilePanel;
	_2859 tabbedPubJarFilesPanel;
	_2740 tabbedPubStoredStatementPanel;
	_2925 tabbedPubStoredStatementsPanel;
	_1289 tabbedPubsPanel;
	_1676 tabbedTablesPanel;
	_3161 tabbedTriggerPanel;
	_3162 tabbedTriggersPanel;
	_2135 tabbedIndexesPanel;
	_2876 tabbedKeysPanel;
	_2132 tabbedChecksPanel;
	_1581 tabbedViewsPanel;
	_1361 tabbedAliasesPanel;
	_1587 tabbedDomainsPanel;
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

	public MainPanel(Applet applet, _1250 connSource) {
		this.applet = applet;
		this.connSource = connSource;
		try {
			// preInit calls connectionSourceInit, which assigns a new _1250 built from _2942
			// settings, so the source passed in is overwritten. Any exception during setup is only
			// printed, leaving the panel partly built.
			preInit();
			jbInit();			
			postInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public MainPanel(_1250 connectionSource) {
		this(null, connectionSource);
	}

	public MainPanel() {
		this(null, new _1250(true));
	}

	public void preInit() throws Exception {
		waitCursor();
		imageAccess = new _1492(applet);
		connectionSourceInit();
	}
	
	/**
	 * selectedDomain must belong to a database; focus moves to that database's node.
	 */
	public void home() {
		GraphLocation location = locationFor(selectedDomain.getDatabase());
		treeControl1.setSubfocus(location);
		updateFileMenu();
	}

	/**
	 * Always builds a fresh _1250, replacing whatever connSource held.
	 */
	public void connectionSourceInit() {
		connSource = new _1250();
		connSource.setURLPrefix(_2942.getURLPrefix());
		connSource.setHost(_2942.getHost());
		connSource.setPort(_2942.getPort());
		connSource.setAttributes(_2942.getAttributes());
		connSource.setDriver(_2942.getDriverClass());
	}

	public void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		editPanels.setLayout(cardLayout1);
		treePanel.setLayout(gridBagLayout1);
		editAreaPanel.setLayout(gridBagLayout2);
		this.add(splitPanel1, BorderLayout.CENTER);
		treePanel.add(treeControl1, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 95, 357));
		// The status bar sits in row 1 with weighty 0, so only the tree grows vertically; the 3
		// pixel top inset separates the two.
		treePanel.add(statusBar1, new GridBagConstraints2(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), 0, 0));
		editAreaPanel.add(editPanels, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 172, 311));
		splitPanel1.add(treePanel, new PaneConstraints("treePanel", "treePanel", "Root", 1.0f));
		splitPanel1.add(editAreaPanel, new PaneConstraints("editAreaPanel", "treePanel", "Right", .65f));
		treeContainer.addModelListener(new _1518(this));
		treeControl1.setEditInPlace(false);
		treeControl1.addTreeListener(new TreeAdapter() {

			public void nodeExpanded(TreeEvent event) {
				treeControl1_nodeExpanded(event);
			}
		});
		treeControl1.addMouseMotionListener(new _1236(this));
		treeControl1.addSubfocusListener(new _1484(this));
		treeControl1.addMouseListener(new _1384(this));
		treeControl1.addSelectionListener(new _1263(this));
		editPanels.setBevelInner(0);
		treePanel.setBevelInner(0);
		statusBar1.setBevelInner(0);
		statusBar1.setBevelOuter(2);
		statusBar1.setMargins(new Insets(0, 0, 0, 0));
		editAreaPanel.setBevelInner(0);
	}

	/**
	 * The root node is created, expanded and selected, and selectionChanged is called directly so
	 * the system panel and menus are set up at start.
	 */
	public void postInit() {
		imageAccessInit();
		treeControl1Init();
		selectedSystem = new _1458();
		addNode(selectedSystem);
		GraphLocation loc = treeControl1.getRoot();
		SingleGraphSelection selection = new SingleGraphSelection(loc);
		treeControl1.expand(loc);
		treeControl1.setSelection(selection);
		selectionChanged();
		defaultCursor();
	}

	public void startDriver() {
		String driv = connSource.getDriver();
		try {
			Class.forName(driv);
		} catch (ClassNotFoundException cnf) {
			// The alternate driver is tried only when the configured class is this exact name; for
			// any other name the ClassNotFoundException is dropped without output. On success
			// connSource and the system panel are both switched, and the system panel must already
			// exist.
			if (driv.equals("COM.cloudscape.core.JDBCDriver")) {
				try {
					Class.forName(_2942.getAlternateDriverClass());
					connSource.setDriver(_2942.getAlternateDriverClass());
					systemEditPanel1.setDriver(_2942.getURLPrefix());
				} catch (Exception ex) { ex.printStackTrace(); }
			}
		} catch (Exception ex) { ex.printStackTrace(); }
	}

	public void openDatabase() {
		new _1229(getFrame(), true, this, connSource);
	}

	public void preConnect() {
		selectedDatabase.removeAllTables();
	}

	public void connect(_1419 db) {
		addNode(db);
		connectWithoutAddingToTree(db);
	}

	public void connectWithoutAddingToTree(_1419 db) {
		try {
			treeControl1.expand(treeControl1.getRoot());
		} catch(Exception e) { 
			e.printStackTrace();
		}
	}

	public void addTables(_1419 db) {
		Enumeration enumeration = db.getTables().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1259)enumeration.nextElement());
		}
	}

	public void shutdownOnExit() {
		_1573.shutdown();
	}

	/**
	 * Pairs of node location and Boolean expansion state, in treeContainer order;
	 * setTreeExpansionState replays them in that order.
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

	public void setTreeExpansionState(Vector expansionState) {
		GraphLocation loc = null;
		Pair locationState = null;

		int count = expansionState.size();
		for (int i = 0; i < count; i++) {
			locationState = (Pair)expansionState.elementAt(i);
			loc = (GraphLocation)locationState.first;
			// Each saved node is explicitly expanded or collapsed, so nodes expanded since the
			// save are closed again.
			if (((Boolean)locationState.second).booleanValue()) {
				treeControl1.expand(loc);
			}
			else {
				treeControl1.collapse(loc);
			}
		}
	}

	public void refreshPublication(_1392 pub) {
		GraphLocation gl = this.locationFor(pub);
		// Expansion and subfocus are read before the children are rebuilt and restored afterwards.
		// Subfocus is compared by identity, so it is restored only when this publication's own
		// node had focus.
		boolean expanded = treeControl1.isExpanded(gl);
		boolean wasSubfocused = treeControl1.getSubfocus() == gl;
		_1652 dom = null;
		Enumeration imagePairsEnum = this.imagePairs.keys();
		// Entries of objects that belong to this publication are dropped, since their nodes go
		// with removeChildren below.
		while (imagePairsEnum.hasMoreElements()) {
			dom = (_1652)imagePairsEnum.nextElement();
			if (dom.getPublication() == pub) {
				imagePairs.remove(dom);
			}
		}
		treeControl1.collapse(gl);
		treeControl1.removeChildren(gl);
		// The groups come back with null placeholders, so their contents are reloaded from the
		// model on the next expansion.
		addGroupsFor(pub);
		if (wasSubfocused) {
			treeControl1.setSubfocus(gl);
		}
		if (expanded) {
			treeControl1.expand(gl);
		}
	}

	public void addPublications(_1419 db) {
		Vector returnVector = db.getPublications();
		// A null list adds nothing; the other add methods call elements() on their collection, so
		// it must be non-null there.
		if (returnVector == null) return;
		Enumeration enumeration = returnVector.elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1392)enumeration.nextElement());
		}
	}

	public void addViews(_1419 db) {
		Enumeration enumeration = db.getViews().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1290)enumeration.nextElement());
		}
	}

	public void addIndexes(_1259 table) {
		Enumeration enumeration = table.getIndexes().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1348)enumeration.nextElement());
		}
	}

	public void addKeys(_1259 table) {
		Enumeration enumeration = table.getKeys().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1418)enumeration.nextElement());
		}
	}

	public void addChecks(_1259 table) {
		Enumeration enumeration = table.getChecks().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1657)enumeration.nextElement());
		}
	}

	public void addPubTables(_1392 pub) {
		Enumeration enumeration = pub.getTables().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1514)enumeration.nextElement());
		}
	}

	public void addPubIndexes(_1514 pubTable) {
		Enumeration enumeration = pubTable.getIndexes().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_2960)enumeration.nextElement());
		}
	}

	public void addPubKeys(_1514 pubTable) {
		Enumeration enumeration = pubTable.getKeys().elements();
		_3050 key = null;
		while (enumeration.hasMoreElements()) {
			key = (_3050)enumeration.nextElement();
			// Overloads are chosen at compile time, so this cast is what routes the key to
			// addNode(_3119); without it every key would go through addNode(_3050).
			if (key instanceof _3119) {
				addNode((_3119)key);
			}
			else {
				addNode(key);
			}
		}
	}

	public void addPubChecks(_1514 pubTable) {
		Enumeration enumeration = pubTable.getChecks().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_3053)enumeration.nextElement());
		}
	}

	public void addPubViews(_1392 pub) {
		Enumeration enumeration = pub.getViews().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1508)enumeration.nextElement());
		}
	}

	public void addPubAliases(_1392 pub) {
		Enumeration enumeration = pub.getAliases().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1519)enumeration.nextElement());
		}
	}

	public void addAliases(_1419 db) {
		Enumeration enumeration = db.getAliases().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_1550)enumeration.nextElement());
		}
	}

	public void addJarFiles(_1419 db) {
		Enumeration enumeration = db.getJarFiles().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_2822)enumeration.nextElement());
		}
	}

	public void addStoredStatements(_1419 db) {
		Enumeration enumeration = db.getStoredStatements().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_2791)enumeration.nextElement());
		}
	}

	public void addTriggers(_1419 db) {
		Enumeration enumeration = db.getTriggers().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_3163)enumeration.nextElement());
		}
	}

	public void addPubJarFiles(_1392 pub) {
		Enumeration enumeration = pub.getJarFiles().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_2962)enumeration.nextElement());
		}
	}

	public void addPubStoredStatements(_1392 pub) {
		Enumeration enumeration = pub.getStoredStatements().elements();
		while (enumeration.hasMoreElements()) {
			addNode((_2966)enumeration.nextElement());
		}
	}

	public void imageAccessInit() {
		imageAccess.setApplet(applet);
	}

	public void addDatabase(_1419 db) {
		addDatabaseOptionallyAddingToTree(db, true);
	}

	public void addDatabaseOptionallyAddingToTree(_1419 db, boolean addToTree) {
		databases.addElement(db);
		// false is the refresh path: the database node survived removeFromTree, so only its groups
		// are added back. true goes through connect, which adds the database node and its groups.
		if (addToTree == false) {
			addGroupsFor(db);
			connectWithoutAddingToTree(db);
		}
		else {
			connect(db);
		}
		GraphLocation loc = locationFor(db);
		treeControl1.setSubfocus(loc);
		treeControl1.expand(loc);
		// The name is saved only after the node is in place and focused.
		_2942.saveOpenName(db.getName());
		updateFileMenu();
	}

	public void updateFileMenu() {
		 _1356 mainFrame = (_1356)getFrame();
		 // Nothing to update when getFrame returns null.
		 if (mainFrame == null) return;
		 mainFrame.updateFileMenu();
	}

	public boolean alreadyOpen(String dName) {
		Enumeration enumeration = databases.elements();
		_1419 db = null;
		while (enumeration.hasMoreElements()) {
			db = (_1419)enumeration.nextElement();
			// Case-insensitive: the name is upper-cased and compared with each database's
			// getUpperCaseName.
			if (dName.toUpperCase().equals(db.getUpperCaseName())) {
				return true;
			}
		}
		return false;
	}

	// Each group node gets a null child so it can be expanded and filled on demand.
	public void addGroupsFor(_1419 db) {
		_1557 dom = db.getTablesGroup();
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

		// The publications group exists only when _1248.hasReplicationCode() is true, so lookups
		// of that group depend on the same condition.
		if (_1248.hasReplicationCode()) {
			dom = db.getPublicationsGroup();
			loc = addNode(dom, new Pair(imageAccess.getPublication(this), dom));
			treeContainer.addChild(loc, null);
		}
	}

	public void addGroupsFor(_1392 pub) {
		_1557 dom = pub.getTablesGroup();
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

	public void addGroupsFor(_1259 table) {
		_1557 dom = table.getIndexesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getIndex(this), dom));
		treeContainer.addChild(loc, null);
		dom = table.getKeysGroup();
		loc = addNode(dom, new Pair(imageAccess.getKey(this), dom));
		treeContainer.addChild(loc, null);

		dom = table.getChecksGroup();
		loc = addNode(dom, new Pair(imageAccess.getCheck(this), dom));
		treeContainer.addChild(loc, null);
	}

	public void addGroupsFor(_1514 pubTable) {
		_2794 dom = pubTable.getIndexesGroup();
		GraphLocation loc = addNode(dom, new Pair(imageAccess.getIndex(this), dom));
		treeContainer.addChild(loc, null);

		_3051 dom2 = pubTable.getKeysGroup();
		loc = addNode(dom2, new Pair(imageAccess.getKey(this), dom2));
		treeContainer.addChild(loc, null);

		_3047 dom3 = pubTable.getChecksGroup();
		loc = addNode(dom3, new Pair(imageAccess.getCheck(this), dom3));
		treeContainer.addChild(loc, null);
	}

	private GraphLocation addNode(_1290 view) {
	   return addNode(view, new Pair(imageAccess.getView(this), view), view.getDatabase().getViewsGroup());
	}

	private GraphLocation addNode(_1550 c) {
	   return addNode(c, new Pair(imageAccess.getAlias(this), c), c.getDatabase().getAliasesGroup());
	}

	private GraphLocation addNode(_2822 j) {
	   return addNode(j, new Pair(imageAccess.getJarFile(this), j), j.getDatabase().getJarFilesGroup());
	}

	private GraphLocation addNode(_2791 php) {
	   return addNode(php, new Pair(imageAccess.getStoredStatement(this), php), php.getDatabase().getStoredStatementsGroup());
	}

	private GraphLocation addNode(_3163 trigger) {
	   return addNode(trigger, new Pair(imageAccess.getTrigger(this), trigger), trigger.getDatabase().getTriggersGroup());
	}

	private GraphLocation addNode(_1418 key) {
	   return addNode(key, new Pair(getIndexImage(key), key), key.getTable().getKeysGroup());
	}

	private GraphLocation addNode(_1657 check) {
	   return addNode(check, new Pair(imageAccess.getCheck(this), check), check.getTable().getChecksGroup());
	}

	private GraphLocation addNode(_1419 db) {
		// A database's groups are added at once under the system root; only their contents load on
		// expansion.
		GraphLocation loc = addNode(db, new Pair(imageAccess.getDatabase(this), db), selectedSystem);
		addGroupsFor(db);
		return loc;
	}

	private GraphLocation addNode(_1557 dom, Pair p) {
		return addNode(dom, p, dom.getParent());
	}

	private GraphLocation addNode(_1348 i) {
		return addNode(i, new Pair(getIndexImage(i), i), i.getTable().getIndexesGroup());
	}

	/**
	 * Objects for which isAdded is true get the new-index icon for Unique and Non-unique types and
	 * the key icon otherwise. Others get an icon per type, and a type not listed gives null.
	 */
	public Image getIndexImage(_2820 prop) {
		Image returnVal = null;
		String property = prop.getType();
		if (prop.isAdded() == true) {
			if (property == "Unique" || property == "Non-unique") {
				returnVal = imageAccess.getNewIndex(this);
			}
			else returnVal = imageAccess.getKey(this);
		}
		else if (property == "Primary Key") {
			returnVal = imageAccess.getPrimaryKey(this);
		}
		else if (property == "Unique Key") {
			returnVal = imageAccess.getUniqueKey(this);
		}
		else if (property == "Foreign Key") {
			returnVal = imageAccess.getForeignKey(this);
		}
		else if (property == "Unique") {
			returnVal = imageAccess.getUserDefinedUniqueIndex(this);
		}
		else if (property == "Non-unique") {
			returnVal = imageAccess.getUserDefinedIndex(this);
		}
		return returnVal;
	}
	
	/**
	 * Changes the icon inside the existing Pair, so the node keeps the same Pair and locationFor
	 * still finds it. prop must already have a node, otherwise get returns null here.
	 */
	public void updateIndexImage(_2820 prop) {
		Pair pair = (Pair)imagePairs.get(prop);
		pair.first = getIndexImage(prop);
	}

	/**
	 * A publication's groups are added at once, like a database's.
	 */
	private GraphLocation addNode(_1392 pub) {
		GraphLocation loc = addNode(pub, new Pair(imageAccess.getPublication(this), pub),
											pub.getDatabase().getPublicationsGroup());
		addGroupsFor(pub);
		return loc;
	}

	private GraphLocation addNode(_1519 c) {
	   return addNode(c, new Pair(imageAccess.getAlias(this), c), c.getPublication().getAliasesGroup());
	}

	private GraphLocation addNode(_2962 j) {
	   return addNode(j, new Pair(imageAccess.getJarFile(this), j), j.getPublication().getJarFilesGroup());
	}

	private GraphLocation addNode(_2966 php) {
	   return addNode(php, new Pair(imageAccess.getStoredStatement(this), php), php.getPublication().getStoredStatementsGroup());
	}

	private GraphLocation addNode(_1514 tab) {
		GraphLocation loc = addNode(tab, new Pair(imageAccess.getTable(this), tab),
											tab.getPublication().getTablesGroup());
		// The null child makes the node expandable; on first expansion addChildrenToTree replaces
		// it with the index, key and check groups.
		treeContainer.addChild(loc, null);
		return loc;
	}

	private GraphLocation addNode(_2960 i) {
	   return addNode(i, new Pair(imageAccess.getIndex(this), i), i.getParent().getIndexesGroup());
	}

	private GraphLocation addNode(_3119 key) {
	   return addNode(key, new Pair(getIndexImage(key.getKey()), key), key.getParent().getKeysGroup());
	}

	private GraphLocation addNode(_3050 key) {
	   return addNode(key, new Pair(getIndexImage(key.getKey()), key), key.getParent().getKeysGroup());
	}

	private GraphLocation addNode(_3053 check) {
	   return addNode(check, new Pair(imageAccess.getCheck(this), check), check.getParent().getChecksGroup());
	}

	private GraphLocation addNode(_1508 c) {
	   return addNode(c, new Pair(imageAccess.getView(this), c), c.getPublication().getViewsGroup());
	}

	/**
	 * The system node is the tree root. Its Pair goes into imagePairs so that
	 * locationFor(selectedSystem) finds the root.
	 */
	private void addNode(_1458 sys) {
		Pair sysPair = new Pair(imageAccess.getSystem(this), sys);
		imagePairs.put(sys, sysPair);
		treeContainer.setRoot(sysPair);
	}

	private GraphLocation addNode(_1259 tab) {
		GraphLocation loc = addNode(tab, new Pair(imageAccess.getTable(this), tab),
											tab.getDatabase().getTablesGroup());
		// The null child makes the table expandable; on first expansion addChildrenToTree replaces
		// it with the index, key and check groups.
		treeContainer.addChild(loc, null);
		return loc;
	}

	/**
	 * Each tree node holds a Pair of icon and domain object, and imagePairs maps the domain object
	 * to that same Pair instance. locationFor finds a node by searching the tree for the Pair, so
	 * the entry is put before any lookup and must be removed when the node goes. The parent must
	 * already have a node, since its location is looked up here.
	 */
	private GraphLocation addNode(_1652 dom, Pair pair, _1652 parentDom) {
		imagePairs.put(dom, pair);
		GraphLocation parentLoc = locationFor(parentDom);
		return treeContainer.addChild(parentLoc, pair);
	}

	/**
	 * Works only for domain objects added through addNode and not yet removed from imagePairs; the
	 * lookup goes from domain object to Pair to tree node.
	 */
	public GraphLocation locationFor(_1652 node) {
		Object pair = imagePairs.get(node);
		return treeContainer.find(pair);
	}

	public void selectOpenDatabase(String dName) {
		Enumeration enumeration = getDatabases().elements();
		_1652 dom = null;
		_1419 db = null;
		while (enumeration.hasMoreElements()) {
			dom = (_1419)enumeration.nextElement();
			if (dName.toUpperCase().equals(dom.getUpperCaseName()) ) {
				db = (_1419)dom;
			}
		}
		// dName must match an open database, as checked by alreadyOpen. With no match db stays
		// null, and Hashtable.get(null) in locationFor throws NullPointerException. With several
		// matches the last one wins.
		GraphLocation loc = locationFor(db);
		treeControl1.setSubfocus(loc);
	}

	public void openDatabase(String name) {
		if (alreadyOpen(name)) {
			selectOpenDatabase(name);
			return;
		}
		treeControl1.setEnabled(false);
		waitCursor();
		_1419 db = new _1419(name, connSource);
		try {
			db.setStatusSaved();
			db.setShowSystemTables(showSystemTables);
			db.setShowSystemStoredStatements(showSystemStoredStatements);
			db.connect();
			addDatabase(db);
		} catch (Exception e) { 
			// On failure the name is dropped from the saved open list and the file menu refreshed
			// before any dialog appears.
			_2942.removeOpenName(name);
			updateFileMenu();
			if (e instanceof SQLException) {
				Exception ge = ((SQLException)e).getNextException();
				// A chained exception with SQLState XJ050 opens the _2907 dialog for this name;
				// every other error goes to the general _1431 dialog.
				if (ge != null && ((SQLException)ge).getSQLState().equals("XJ050")) {
					_2907 dg = new _2907(getFrame());
					_1492.centerOnScreen(dg);
					dg.setVisualDatabasePanel(this);
					dg.setDatabaseName(name);
					dg.show();
				}
				else {
					new _1431(getFrame(), e);
				}
			}
			else {
				new _1431(getFrame(), e);
			}
		}
		// Reached after success or a handled failure, since the catch does not rethrow; the tree
		// is re-enabled and the cursor restored on both paths.
		treeControl1.setEnabled(true);
		this.getTabbedDatabasePanel().requestFocus();
		defaultCursor();
	}

	public void openFromDirectory() {
		waitCursor();
		new _1548(getFrame(), this).openDatabaseFromDirectory();
		defaultCursor();
	}

	public void openFromURL() {
		new _1548(getFrame(), this).show();
	}

	public void openDatabases() {
	}

	public void insertDatabase() {
	}

	public void expandAllParents(GraphLocation loc) {
		GraphLocation parentLoc = loc.getParent();
		while (parentLoc != null) {
			treeControl1.expand(parentLoc);
			parentLoc = parentLoc.getParent();
		}
	}

	/**
	 * Every name is followed by a semicolon: databases A and B give "A;B;", and none gives an
	 * empty string.
	 */
	public String getNames() {
		Enumeration enumeration = databases.elements();
		_1419 db = null;
		String dbName;
		String names = "";
		while (enumeration.hasMoreElements()) {
			db = (_1419)enumeration.nextElement();
			dbName = db.getName();
			names = names + dbName + ";";
		}
		return names;
	}

	public boolean isSystemSelected() {
		return selectedDomain instanceof _1458;
	}

	public Vector getDatabases() {
		return databases;
	}

	public String[] getDatabaseNames() {
		String[] names = new String[databases.size()];
		for (int i = 0; i < databases.size(); i++) {
			names[i] = ((_1419)databases.elementAt(i)).getName();
		}
		return names;
	}

	public _1250 getConnectionSource() {
		return connSource;
	}

	private void expandAndSelect(GraphLocation nodePair) {
		expandAllParents(nodePair);
		treeControl1.setSubfocus(nodePair);
	}

	public void newTable() {
		if (finishEdits() == false) return;
		GraphLocation loc = locationFor(selectedDomain.getDatabase().getTablesGroup());
		treeControl1.setSubfocus(loc);
		// The group is expanded before the new node is added. While the null placeholder is still
		// the first child, the next nodeExpanded clears all children and reloads them from the
		// model, which would drop a node added before it.
		expandCurrent();
		_1259 table = selectedDatabase.createNewTable();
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
		_1290 view = selectedDatabase.createNewView();
		this.getTabbedViewPanel().showTab(0);
		tabbedViewPanel.setEdits(true);
		GraphLocation nodePair = addNode(view);
		expandAndSelect(nodePair);
	}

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
		_1392 pub = selectedDatabase.createNewPublication();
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
		_1550 alias = selectedDatabase.createNewAlias();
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
		_2822 jarFile = selectedDatabase.createNewJarFile();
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
		_2791 storedStatement = selectedDatabase.createNewStoredStatement();
		this.getTabbedStoredStatementPanel().showTab(0);
		tabbedStoredStatementPanel.setEdits(true);
		GraphLocation nodePair = addNode(storedStatement);
		expandAndSelect(nodePair);
	}

	public void newIndex() {
		if (finishEdits() == false) return;
		// Expands whatever node has subfocus. The new index is placed under selectedTable's index
		// group regardless of which node that is.
		expandCurrent();
		_1348 index = selectedTable.createNewIndex();
		this.getTabbedIndexPanel().showTab(0);
		tabbedIndexPanel.setEdits(true);
		GraphLocation nodePair = addNode(index);
		expandAndSelect(nodePair);
	}

	public void newKey() {
		if (finishEdits() == false) return;
		expandCurrent();
		_1418 key = selectedTable.createNewKey();
		this.getTabbedKeyPanel().showTab(0);
		tabbedKeyPanel.setEdits(true);
		GraphLocation nodePair = addNode(key);
		expandAndSelect(nodePair);
	}

	public void newPrimaryKey() {
		// The new key node is created and focused before the key panel is switched to a primary
		// key.
		newKey();
		this.getTabbedKeyPanel().newPrimaryKey();
	}

	public void newCheck() {
		if (finishEdits() == false) return;
		expandCurrent();
		_1657 check = selectedTable.createNewCheck();
		this.getTabbedCheckPanel().showTab(0);
		GraphLocation nodePair = addNode(check);
		expandAndSelect(nodePair);
	}

	public void newPubTable() {
		if (finishEdits() == false) return;
		_1514 pubTable = selectedPublication.createNewPubTable();
		// null means nothing is left to publish; the user is told and no node is created.
		if (pubTable == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Tables available for publication.",
				"Cloudview",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubTable.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getTablesGroup());
		this.getTabbedPubTablePanel().showTab(0);
		tabbedPubTablePanel.setEdits(true);
		GraphLocation nodePair = addNode(pubTable);
		expandAndSelect(nodePair);
	}

	public void newPubIndex() {
		if (finishEdits() == false) return;
		_2960 pubIndex = selectedPublicationTable.createNewPubIndex();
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
		_3119 pubForeignKey = selectedPublicationTable.createNewPubForeignKey();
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
	 * Subfocus moves to the publication and then to its group, each expanded in turn, so the group
	 * is expanded before a new node is added under it.
	 */
	public void expandPubAndGroup(_1392 pub, _1557 group) {
		GraphLocation loc = locationFor(pub);
		treeControl1.setSubfocus(loc);
		expandCurrent();
		loc = locationFor(group);
		treeControl1.setSubfocus(loc);
		expandCurrent();
	}
	
	public void newPubView() {
		if (finishEdits() == false) return;
		_1508 pubView = selectedPublication.createNewPubView();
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
		_1519 pubAlias = selectedPublication.createNewPubAlias();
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
		_2962 pubJarFile = selectedPublication.createNewPubJarFile();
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
		_2966 pubStoredStatement = selectedPublication.createNewPubStoredStatement();
		if (pubStoredStatement == null) {
			JOptionPane.showMessageDialog(this,
				"There are no more Stored Statements available for publication.",
				"Cloudview", JOptionPane.ERROR_MESSAGE);
			return;
		}
		pubStoredStatement.setStatusAdded();
		expandPubAndGroup(selectedPublication, selectedPublication.getStoredStatementsGroup());
		this.getTabbedPubStoredStatementsPanel().showTab(0);
		tabbedPubStoredStatementsPanel.setEdits(true);
		GraphLocation nodePair = addNode(pubStoredStatement);
		expandAndSelect(nodePair);
	}

	public void editItem(_1652 item) {
		expandCurrent();
		// The item's group is expanded before the item's node is looked up, since a group still
		// holding its placeholder has no node for the item.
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

	public void deleteObjectFromUI(_1557 domGroup, _1652 selectedObject) {
		LinkedTreeNode someLoc = (LinkedTreeNode)locationFor(domGroup);
		LinkedTreeNode childLoc = someLoc.getFirstChild();
		// A null first child is the placeholder of a group that was never expanded. The object
		// then never got a node, and only the model removal done by the caller applies.
		if (treeContainer.get(childLoc) == null) {
			return;
		}
		removeFromTree(selectedObject, someLoc);
	}

	/**
	 * An empty selection returns before the confirm dialog. Each object goes through the confirmed
	 * path, so a failure shows its own error and the loop goes on; selectedCheck ends holding the
	 * last object. Afterwards the group panel is reloaded and focus returns to the group. The
	 * other batch deletes follow the same pattern.
	 */
	public void deleteChecks() {
		_2127 ss = (_2127)selectedDomain;
		Vector selectedObjects = tabbedChecksPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedCheck = (_1657)enumeration.nextElement();
			deleteCheckConfirmed();
		}
		tabbedChecksPanel.setCheckGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteCheck() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteCheckConfirmed();
	}

	public void deleteCheckConfirmed() {
		// Order: mark deleted, save through domainConnection, then remove from model and tree. If
		// the save throws, the tree is left as it was and the error dialog is shown. The other
		// confirmed deletes keep this order.
		try {
			selectedCheck.setStatusDeleted();
			domainConnection.saveDomain(selectedCheck);
			deleteCheckFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteIndexes() {
		_1239 ss = (_1239)selectedDomain;
		Vector selectedObjects = tabbedIndexesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedIndex = (_1348)enumeration.nextElement();
			deleteIndexConfirmed();
		}
		tabbedIndexesPanel.setIndexGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteIndex() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteIndexConfirmed();
	}

	public void deleteIndexConfirmed() {
		try {
			selectedIndex.setStatusDeleted();
			domainConnection.saveIndex(selectedIndex);
			deleteIndexFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteKeys() {
		_2959 ss = (_2959)selectedDomain;
		Vector selectedObjects = tabbedKeysPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedKey = (_1418)enumeration.nextElement();
			deleteKeyConfirmed();
		}
		tabbedKeysPanel.setKeyGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteKey() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteKeyConfirmed();
	}

	public void deleteKeyConfirmed() {
		try {
			selectedKey.setStatusDeleted();
			domainConnection.saveKey(selectedKey);
			deleteKeyFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteJarFiles() {
		_2800 ss = (_2800)selectedDomain;
		Vector selectedObjects = tabbedJarFilesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedJarFile = (_2822)enumeration.nextElement();
			deleteJarFileConfirmed();
		}
		tabbedJarFilesPanel.setJarFileGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteJarFile() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteJarFileConfirmed();
	}

	public void deleteJarFileConfirmed() {
		try {
			// The jar file is taken off the classpath before the delete goes to the connection.
			selectedJarFile.setStatusDeleted();
			selectedJarFile.removeFromClasspath();
			domainConnection.deleteJarFile(selectedJarFile);
			deleteJarFileFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteStoredStatements() {
		_2958 ss = (_2958)selectedDomain;
		Vector selectedObjects = tabbedStoredStatementsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedStoredStatement = (_2791)enumeration.nextElement();
			deleteStoredStatementConfirmed();
		}
		tabbedStoredStatementsPanel.setStoredStatementGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteStoredStatement() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteStoredStatementConfirmed();
	}

	public void deleteStoredStatementConfirmed() {
		try {
			selectedStoredStatement.setStatusDeleted();
			domainConnection.saveStoredStatement(selectedStoredStatement);
			deleteStoredStatementFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteTable() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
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
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteTables() {
		_1452 ss = (_1452)selectedDomain;
		Vector selectedObjects = tabbedTablesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedTable = (_1259)enumeration.nextElement();
			deleteTableConfirmed();
		}
		tabbedTablesPanel.setTableGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}
	
	public void deleteView() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteViewConfirmed();
	}

	public void deleteViewConfirmed() {
		try {
			selectedView.setStatusDeleted();
			domainConnection.saveView(selectedView);
			deleteViewFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteViews() {
		_1255 ss = (_1255)selectedDomain;
		Vector selectedObjects = tabbedViewsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedView = (_1290)enumeration.nextElement();
			deleteViewConfirmed();
		}
		tabbedViewsPanel.setViewGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deleteAlias() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deleteAliasConfirmed();
	}

	public void deleteAliasConfirmed() {
		try {
			selectedAlias.setStatusDeleted();
			domainConnection.saveDomain(selectedAlias);
			deleteAliasFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deleteAliases() {
		_1585 ss = (_1585)selectedDomain;
		Vector selectedObjects = tabbedAliasesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedAlias = (_1550)enumeration.nextElement();
			deleteAliasConfirmed();
		}
		tabbedAliasesPanel.setAliasGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubTable() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete table", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubTableConfirmed();
	}

	public void deletePubTableConfirmed() {
		try {
			selectedPublicationTable.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationTable);
			// The publication also drops the underlying table before the tree node is removed.
			selectedPublicationTable.getPublication().removeTable(selectedPublicationTable.getTable());
			deletePubTableFromUI();
		} catch (Exception e) {
			new _1431(getFrame(), e);
			e.printStackTrace();
		}
	}

	public void deletePubTableFromUI() {
		selectedPublication.removePubTable(selectedPublicationTable);
		deleteObjectFromUI(selectedPublication.getTablesGroup(), selectedPublicationTable);
	}

	public void deletePubTables() {
		_1527 ss = (_1527)selectedDomain;
		Vector selectedObjects = tabbedPubTablesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationTable = (_1514)enumeration.nextElement();
			deletePubTableConfirmed();
		}
		tabbedPubTablesPanel.setPubTableGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubIndex() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubIndexConfirmed();
	}

	public void deletePubIndexConfirmed() {
		try {
			selectedPublicationIndex.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationIndex);
			deletePubIndexFromUI();
		} catch (Exception e) {
			new _1431(getFrame(), e);
		}
	}

	public void deletePubIndexFromUI() {
		selectedPublicationIndex.getParent().removeIndex(selectedPublicationIndex);
		deleteObjectFromUI(selectedPublicationIndex.getParent().getIndexesGroup(), selectedPublicationIndex);
	}

	public void deletePubIndexes() {
		_2794 ss = (_2794)selectedDomain;
		Vector selectedObjects = tabbedPubIndexesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationIndex = (_2960)enumeration.nextElement();
			deletePubIndexConfirmed();
		}
		tabbedPubIndexesPanel.setPubIndexGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubForeignKey() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubForeignKeyConfirmed();
	}

	public void deletePubForeignKeyConfirmed() {
		try {
			selectedPublicationForeignKey.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationForeignKey);
			deletePubForeignKeyFromUI();
		} catch (Exception e) {
			new _1431(getFrame(), e);
		}
	}

	public void deletePubForeignKeyFromUI() {
		selectedPublicationForeignKey.getParent().removeKey(selectedPublicationForeignKey);
		deleteObjectFromUI(selectedPublicationForeignKey.getParent().getKeysGroup(), selectedPublicationForeignKey);
	}

	public void deletePubForeignKeys() {
		_3051 ss = (_3051)selectedDomain;
		Vector selectedObjects = tabbedPubKeysPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationForeignKey = (_3119)enumeration.nextElement();
			deletePubForeignKeyConfirmed();
		}
		tabbedPubKeysPanel.setPubKeyGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubView() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubViewConfirmed();
	}

	public void deletePubViewConfirmed() {
		try {
			selectedPublicationView.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationView);
			selectedPublicationView.getPublication().removeView(selectedPublicationView.getView());
			deletePubViewFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deletePubViewFromUI() {
		selectedPublication.removePubView(selectedPublicationView);
		deleteObjectFromUI(selectedPublication.getViewsGroup(), selectedPublicationView);
	}

	public void deletePubViews() {
		_1371 ss = (_1371)selectedDomain;
		Vector selectedObjects = tabbedPubViewsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationView = (_1508)enumeration.nextElement();
			deletePubViewConfirmed();
		}
		tabbedPubViewsPanel.setPubViewGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubAlias() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubAliasConfirmed();
	}

	public void deletePubAliasConfirmed() {
		try {
			selectedPublicationAlias.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationAlias);
			selectedPublicationAlias.getPublication().removeAlias(selectedPublicationAlias.getAlias());
			deletePubAliasFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deletePubAliasFromUI() {
		selectedPublication.removePubAlias(selectedPublicationAlias);
		deleteObjectFromUI(selectedPublication.getAliasesGroup(), selectedPublicationAlias);
	}

	public void deletePubAliases() {
		_1648 ss = (_1648)selectedDomain;
		Vector selectedObjects = tabbedPubAliasesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationAlias = (_1519)enumeration.nextElement();
			deletePubAliasConfirmed();
		}
		tabbedPubAliasesPanel.setPubAliasGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubJarFile() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePubJarFileConfirmed();
	}

	public void deletePubJarFileConfirmed() {
		try {
			selectedPublicationJarFile.setStatusDeleted();
			domainConnection.saveDomain(selectedPublicationJarFile);
			selectedPublicationJarFile.getPublication().removeJarFile(selectedPublicationJarFile.getJarFile());
			deletePubJarFileFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deletePubJarFileFromUI() {
		selectedPublication.removePubJarFile(selectedPublicationJarFile);
		deleteObjectFromUI(selectedPublication.getJarFilesGroup(), selectedPublicationJarFile);
	}

	public void deletePubJarFiles() {
		_2899 ss = (_2899)selectedDomain;
		Vector selectedObjects = tabbedPubJarFilesPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationJarFile = (_2962)enumeration.nextElement();
			deletePubJarFileConfirmed();
		}
		tabbedPubJarFilesPanel.setPubJarFileGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubStoredStatement() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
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
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void deletePubStoredStatementFromUI() {
		selectedPublication.removePubStoredStatement(selectedPublicationStoredStatement);
		deleteObjectFromUI(selectedPublication.getStoredStatementsGroup(), selectedPublicationStoredStatement);
	}

	public void deletePubStoredStatements() {
		_2799 ss = (_2799)selectedDomain;
		Vector selectedObjects = tabbedPubStoredStatementsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublicationStoredStatement = (_2966)enumeration.nextElement();
			deletePubStoredStatementConfirmed();
		}
		tabbedPubStoredStatementsPanel.setPubStoredStatementGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void deletePubs() {
		_1510 ss = (_1510)selectedDomain;
		Vector selectedObjects = tabbedPubsPanel.getSelectedDomains();
		if (selectedObjects.size() == 0) return;
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		Enumeration enumeration = selectedObjects.elements();
		while (enumeration.hasMoreElements()) {
			selectedPublication = (_1392)enumeration.nextElement();
			deletePublicationConfirmed();
		}
		tabbedPubsPanel.setPubGroup(ss);
		GraphLocation loc = locationFor(ss);
		treeControl1.setSubfocus(loc);
	}

	public void createCopyFile() {
		new _1438(getFrame(), selectedPublication);
	}

	public void removeFromTree(_1652 node, LinkedTreeNode parentLoc) {
		LinkedTreeNode loc = (LinkedTreeNode)locationFor(node);
		// The next sibling is read before the node is removed. Focus then goes to that sibling, or
		// to parentLoc when the removed node was the last child.
		LinkedTreeNode s = loc.getNextSibling();
		if (s != null) {
			parentLoc = s;
		}
		imagePairs.remove(node);
		treeContainer.remove(loc);
		treeControl1.setSubfocus(parentLoc);
	}

	public void deletePublication() {
		_1705 confirmDialog = new _1705(getFrame(), "Confirm delete", true);
		if (confirmDialog.shouldDelete() == false) return;
		deletePublicationConfirmed();
	}

	public void deletePublicationConfirmed() {
		try {
			selectedPublication.setStatusDeleted();
			domainConnection.saveDomain(selectedPublication);
			deletePublicationFromUI();
		} catch (Exception e) { new _1431(getFrame(), e); }
	}

	public void newColumn() {
		tabbedTablePanel.newColumn();
	}

	public void treeControl1Init() {
		try {
			CompositeItemPainter renderer = new CompositeItemPainter(new ImageItemPainter(treeControl1, 1), new _1531());
			CompositeItemEditor editor = new CompositeItemEditor(renderer, null, new _1654(), 2);
			BasicViewManager viewManager = new BasicViewManager(renderer, editor);
			treeControl1.setViewManager(viewManager);
						
			treeControl1.setModel(treeContainer);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void newDatabase() {
		Frame f = (Frame)this.getTopLevelAncestor();
		new _1229(f, true, this, connSource);
	}

	public void setStatusText(String text) {
		statusBar1.setText(text);
		// paintImmediately draws the text at once rather than on a later repaint, so it shows
		// before a long task that follows on the same thread, as in refreshDatabase.
		statusBar1.paintImmediately(0, 0, statusBar1.getSize().width, statusBar1.getSize().height);
	}

	public void recompileStatement() {
		this.getTabbedStoredStatementPanel().recompileStatement();
	}

	public void refreshDatabase() {
		waitCursor();
		try {
			selectedDatabase.getTables();
			if (selectedDatabase.isTargetDatabase() == false) {
				new Message(getFrame(), "Message", "This database is not a target and cannot refresh.").show();
				// This early return skips the defaultCursor at the end, so the cursor is restored
				// here.
				defaultCursor();
				return;
			}
			setStatusText("Refreshing target...");
			domainConnection.getContainer("REFRESH");
			refreshDatabase(selectedDatabase);
		} catch (Exception e) {
			new _1431(getFrame(), e);
		}
		// Also reached after an error, so the status reads complete even when the refresh failed.
		setStatusText("Refresh complete.");
		defaultCursor();
	}
	
	public static void exitOnConnectionError() {
		new Message(new Frame(), "Connection Error", "A database error has occurred.  Please check the cloudscape.log file for details.  " + _2942.getSysVisualProductName() + " will exit after pressing OK.").show();
		System.exit(0);
	}

	public void closeDatabase() {
		// The database is closed before its nodes are removed; focus then moves to the system
		// root.
		selectedDomain.getDatabase().close();
		removeFromTree(selectedDatabase, true);
		setSelectedDatabase(null);
		GraphLocation loc = locationFor(selectedSystem);
		treeControl1.setSubfocus(loc);
	}

	public void removeFromTree(_1419 parentDomain, boolean removeGroup) {
		_1652 mn = null;
		Enumeration enumeration = imagePairs.keys();
		while (enumeration.hasMoreElements()) {
			mn = (_1652)enumeration.nextElement();
			// Drops the entries of every domain object belonging to this database except the
			// database itself, whose entry locationFor still needs below.
			if (mn.getDatabase() == parentDomain) {
				if (mn != parentDomain) {
					imagePairs.remove(mn);
				}
			}
		}
		GraphLocation loc = this.locationFor(parentDomain);
		// true removes the database node as well, as when closing. false keeps the database node
		// and drops only its children, which refreshDatabase then rebuilds through
		// addDatabaseOptionallyAddingToTree with addToTree false.
		if (removeGroup == true) {
			treeContainer.remove(loc);
			imagePairs.remove(parentDomain);
		}
		else {
			treeControl1.removeChildren(loc);
		}
		// The database leaves the open list in both cases; a refresh appends it again.
		databases.removeElement(parentDomain);
	}

	public void refreshDatabase(_1419 db) {
		// removeFromTree also takes db out of databases; addDatabaseOptionallyAddingToTree appends
		// it again after initialize runs with the current show-system flags.
		removeFromTree(db, false);
		db.setShowSystemTables(showSystemTables);
		db.setShowSystemStoredStatements(showSystemStoredStatements);
		db.initialize();
		addDatabaseOptionallyAddingToTree(db, false);
	}

	public void nameChanged() {
		if (selectedTable != null) {
			try {
				domainConnection.saveTable(this.selectedTable);
				setSelectedTable(selectedTable);
			} catch (Exception e) { e.printStackTrace(); }
		}
	}

	/**
	 * Does nothing while the panel has no top-level ancestor.
	 */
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

	public void selectionChanged() {
		setStatusText("");
		_1652 lastSelectedDomain = this.selectedDomain;
		GraphLocation[] selections = treeControl1.getSelection().getAll();
		if (selections.length == 0) return;
		GraphLocation loc = (GraphLocation) selections[0];
		// Every node's value is a Pair whose second element is the domain object.
		this.selectedDomain = (_1652) ((Pair)treeControl1.get(loc)).second;
		// Reselecting the same new item returns before finishEdits, so its pending edits stay open
		// instead of going through the save prompt.
		if (lastSelectedDomain == this.selectedDomain && this.selectedDomain.isAdded()) {
			return;
		}
		else {
			// When finishEdits returns false, focus goes back to the selected table's node and the
			// current panel stays in place.
			if (finishEdits() == false) {
				loc = locationFor(selectedTable);
				treeControl1.setSubfocus(loc);
				getTabbedTablePanel();
				return;
			}
		}
		// Leaving a database node stops any query its panel is still running.
		if (lastSelectedDomain instanceof _1419) {
			tabbedDatabasePanel.stopCurrentlyExecutingQuery();
		}
		waitCursor();
		// For a group node, selectedDomain first becomes the domain of the parent node. Each
		// listed group type below sets it back to the group; the final else leaves it on the
		// parent.
		if (this.selectedDomain instanceof _1557) {
			_1557 dom = (_1557)this.selectedDomain;
			loc = locationFor(selectedDomain);
			// The group node's parent supplies the parent domain.
			loc = loc.getParent();
			this.selectedDomain = (_1652)((Pair)treeContainer.get(loc)).second;

			if (dom instanceof _1527) {
				this.selectedDomain = dom;
				setSelectedPublication((_1392)((_1527)selectedDomain).getParent());
				this.getTabbedPubTablesPanel().setPubTableGroup((_1527)selectedDomain);
				cardLayout1.show(editPanels, "tabbedPubTablesPanel");
			}
			else if (dom instanceof _2794) {
				this.selectedDomain = dom;
				_2794 dom2 = (_2794)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubIndexesPanel().setPubIndexGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubIndexesPanel");
			}
			else if (dom instanceof _3051) {
				this.selectedDomain = dom;
				_3051 dom2 = (_3051)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubKeysPanel().setPubKeyGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubKeysPanel");
			}
			else if (dom instanceof _3047) {
				this.selectedDomain = dom;
				_3047 dom2 = (_3047)selectedDomain;
				setSelectedPublication(dom2.getPublication());
				setSelectedPubTable(dom2.getParentTable());
				this.getTabbedPubChecksPanel().setPubCheckGroup(dom2);
				cardLayout1.show(editPanels, "tabbedPubChecksPanel");
			}
			else if (dom instanceof _1452) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getParent());
				this.getTabbedTablesPanel().setTableGroup((_1452)dom);
				cardLayout1.show(editPanels, "tabbedTablesPanel");
			}
			else if (dom instanceof _3170) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getParent());
				this.getTabbedTriggersPanel().setTriggerGroup((_3170)dom);
				cardLayout1.show(editPanels, "tabbedTriggersPanel");
			}
			else if (dom instanceof _1239) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getDatabase());
				setSelectedTable((_1259)((_1239)selectedDomain).getParent());
				this.getTabbedIndexesPanel().setIndexGroup((_1239)dom);
				cardLayout1.show(editPanels, "tabbedIndexesPanel");
			}
			else if (dom instanceof _2959) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getDatabase());
				setSelectedTable((_1259)((_2959)selectedDomain).getParent());
				this.getTabbedKeysPanel().setKeyGroup((_2959)dom);
				cardLayout1.show(editPanels, "tabbedKeysPanel");
			}
			else if (dom instanceof _2127) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getDatabase());
				setSelectedTable((_1259)((_2127)selectedDomain).getParent());
				this.getTabbedChecksPanel().setCheckGroup((_2127)dom);
				cardLayout1.show(editPanels, "tabbedChecksPanel");
			}
			else if (dom instanceof _1255) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getParent());
				this.getTabbedViewsPanel().setViewGroup((_1255)dom);
				cardLayout1.show(editPanels, "tabbedViewsPanel");
			}
			else if (dom instanceof _1510) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getParent());
				this.getTabbedPubsPanel().setPubGroup((_1510)dom);
				cardLayout1.show(editPanels, "tabbedPubsPanel");
			}
			else if (dom instanceof _1585) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getParent());
				this.getTabbedAliasesPanel().setAliasGroup((_1585)dom);
				cardLayout1.show(editPanels, "tabbedAliasesPanel");
			}
			else if (dom instanceof _2800) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getDatabase());
				this.getTabbedJarFilesPanel().setJarFileGroup((_2800)dom);
				cardLayout1.show(editPanels, "tabbedJarFilesPanel");
			}
			else if (dom instanceof _2958) {
				this.selectedDomain = dom;
				setSelectedDatabase((_1419)dom.getDatabase());
				this.getTabbedStoredStatementsPanel().setStoredStatementGroup((_2958)dom);
				cardLayout1.show(editPanels, "tabbedStoredStatementsPanel");
			}
			else if (dom instanceof _1371) {
				this.selectedDomain = dom;
				setSelectedPublication((_1392)dom.getParent());
				this.getTabbedPubViewsPanel().setPubViewGroup((_1371)dom);
				cardLayout1.show(editPanels, "tabbedPubViewsPanel");
			}
			else if (dom instanceof _1648) {
				this.selectedDomain = dom;
				setSelectedPublication((_1392)dom.getParent());
				this.getTabbedPubAliasesPanel().setPubAliasGroup((_1648)dom);
				cardLayout1.show(editPanels, "tabbedPubAliasesPanel");
			}
			else if (dom instanceof _2899) {
				this.selectedDomain = dom;
				setSelectedPublication((_1392)dom.getParent());
				this.getTabbedPubJarFilesPanel().setPubJarFileGroup((_2899)dom);
				cardLayout1.show(editPanels, "tabbedPubJarFilesPanel");
			}
			else if (dom instanceof _2799) {
				this.selectedDomain = dom;
				setSelectedPublication((_1392)dom.getParent());
				this.getTabbedPubStoredStatementsPanel().setPubStoredStatementGroup((_2799)dom);
				cardLayout1.show(editPanels, "tabbedPubStoredStatementsPanel");
			}
			else {
				this.getTabbedDomainsPanel().setDomains(dom.getDomains());
				cardLayout1.show(editPanels, "tabbedDomainsPanel");
			}
			notifyVisible();
			updateMenuBar();
			defaultCursor();
			// Groups end here; the type tests below apply only to non-group nodes.
			return;
		}
		// For non-group nodes the menu bar is rebuilt before the setters below run; for groups it
		// is rebuilt after.
		updateMenuBar();
		// These tests are separate ifs, so an object matching several types runs each matching
		// branch and the card shown last stays visible.
		if (selectedDomain instanceof _1458) {
			setSelectedSystem((_1458)selectedDomain);
			cardLayout1.show(editPanels, "systemEditPanel1");
		}
		if (selectedDomain instanceof _1419) {
			_1419 dom = (_1419)selectedDomain;
			setSelectedDatabase(dom);
			this.getTabbedDatabasePanel();
			tabbedDatabasePanel.setDatabase(dom);
			cardLayout1.show(editPanels, "tabbedDatabasePanel");
		}
		if (selectedDomain instanceof _1259) {
			_1259 dom = (_1259)selectedDomain;
			setSelectedTable(dom);
			this.getTabbedTablePanel();
			tabbedTablePanel.setTable(dom);
			cardLayout1.show(editPanels, "tabbedTablePanel");
		}
		if (selectedDomain instanceof _1348) {
			setSelectedIndex((_1348)selectedDomain);
			cardLayout1.show(editPanels, "tabbedIndexPanel");
		}
		if (selectedDomain instanceof _1418) {
			setSelectedKey((_1418)selectedDomain);
			cardLayout1.show(editPanels, "tabbedKeyPanel");
		}
		if (selectedDomain instanceof _1657) {
			setSelectedCheck((_1657)selectedDomain);
			cardLayout1.show(editPanels, "tabbedCheckPanel");
		}
		if (selectedDomain instanceof _1290) {
			_1290 dom = (_1290)selectedDomain;
			setSelectedView(dom);
			this.getTabbedViewPanel();
			tabbedViewPanel.setView(dom);
			cardLayout1.show(editPanels, "tabbedViewPanel");
		}
		if (selectedDomain instanceof _1550) {
			setSelectedAlias((_1550)selectedDomain);
			cardLayout1.show(editPanels, "tabbedAliasPanel1");
		}
		if (selectedDomain instanceof _2822) {
			setSelectedJarFile((_2822)selectedDomain);
			cardLayout1.show(editPanels, "tabbedJarFilePanel");
		}
		if (selectedDomain instanceof _2791) {
			setSelectedStoredStatement((_2791)selectedDomain);
			cardLayout1.show(editPanels, "tabbedStoredStatementPanel");
		}
		if (selectedDomain instanceof _3163) {
			setSelectedTrigger((_3163)selectedDomain);
			cardLayout1.show(editPanels, "tabbedTriggerPanel");
		}
		if (selectedDomain instanceof _1392) {
			_1392 dom = (_1392)selectedDomain;
			setSelectedPublication(dom);
			this.getTabbedPublicationPanel();
			tabbedPublicationPanel.setPublication(dom);
			cardLayout1.show(editPanels, "tabbedPublicationPanel");
		}
		if (selectedDomain instanceof _1514) {
			_1514 dom = (_1514)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubTable(dom);
			cardLayout1.show(editPanels, "tabbedPubTablePanel");
		}
		if (selectedDomain instanceof _2960) {
			_2960 dom = (_2960)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubIndex(dom);
			cardLayout1.show(editPanels, "tabbedPubIndexPanel");
		}
		// Tested first and joined with else, so a key that is both _3119 and _3050 gets only the
		// foreign-key panel.
		if (selectedDomain instanceof _3119) {
			_3119 dom = (_3119)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubForeignKey(dom);
			cardLayout1.show(editPanels, "tabbedPubForeignKeyPanel");
		}
		else if (selectedDomain instanceof _3050) {
			_3050 dom = (_3050)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubKey(dom);
			cardLayout1.show(editPanels, "tabbedPubKeyPanel");
		}
		if (selectedDomain instanceof _3053) {
			_3053 dom = (_3053)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubCheck(dom);
			cardLayout1.show(editPanels, "tabbedPubCheckPanel");
		}
		if (selectedDomain instanceof _1508) {
			_1508 dom = (_1508)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubView(dom);
			cardLayout1.show(editPanels, "tabbedPubViewPanel");
		}
		if (selectedDomain instanceof _1519) {
			_1519 dom = (_1519)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubAlias(dom);
			cardLayout1.show(editPanels, "tabbedPubAliasPanel");
		}
		if (selectedDomain instanceof _2962) {
			_2962 dom = (_2962)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubJarFile(dom);
			cardLayout1.show(editPanels, "tabbedPubJarFilePanel");
		}
		if (selectedDomain instanceof _2966) {
			_2966 dom = (_2966)selectedDomain;
			setSelectedPublication(dom.getPublication());
			setSelectedPubStoredStatement(dom);
			cardLayout1.show(editPanels, "tabbedPubStoredStatementPanel");
		}
		notifyVisible();
		updateFileMenu();
		defaultCursor();
	}

	public void notifyVisible() {
		_1222 visibleChild = this.getVisible();
		visibleChild.becameVisible();
	}

	/**
	 * CardLayout keeps one card visible. Returns that card when it is a _1222, otherwise null;
	 * notifyVisible needs a non-null result.
	 */
	public _1222 getVisible() {
		Component[] children = editPanels.getComponents();
		for (int i = 0; i < children.length; i++) {
			Component child = children[i];
			if (child.isVisible() && child instanceof _1222) {
				return (_1222)child;
			}
		}
		return null;
	}

	/**
	 * Each database is appended and added to the tree with its groups; no check against already
	 * open databases is made here.
	 */
	public void setDatabases(Vector dbs) {
		Enumeration enumeration = dbs.elements();
		_1419 db = null;
		while (enumeration.hasMoreElements()) {
			db = (_1419)enumeration.nextElement();
			databases.addElement(db);
			connect(db);
		}
	}

	public _1573 getDomainConnection() {
		// null when no database is selected.
		if (selectedDatabase == null) return null;
		return selectedDatabase.getDomainConnection();
	}

	/**
	 * domainConnection always follows the selected database; null clears both.
	 */
	public void setSelectedDatabase(_1419 database) {
		selectedDatabase = database;
		if (database != null) {
			domainConnection = database.getDomainConnection();
		}
		else {
			domainConnection = null;
		}
	}

	/**
	 * A non-null table also selects its database; null clears only the table.
	 */
	public void setSelectedTable(_1259 table) {
		if (table != null) {
			setSelectedDatabase(table.getDatabase());
		}
		selectedTable = table;
	}

	/**
	 * Each panel is created on first use and added to editPanels under the same name later passed
	 * to cardLayout1.show. CardLayout ignores show for a name never added, so the getter must run
	 * before show, and the two names must match. The getters below follow the same rule.
	 */
	public _1643 getTabbedPubTablesPanel() {
		if (tabbedPubTablesPanel == null) {
			tabbedPubTablesPanel = new _1643();
			editPanels.add(tabbedPubTablesPanel, "tabbedPubTablesPanel");
		}
		return tabbedPubTablesPanel;
	}

	public _2811 getTabbedPubIndexesPanel() {
		if (tabbedPubIndexesPanel == null) {
			tabbedPubIndexesPanel = new _2811();
			editPanels.add(tabbedPubIndexesPanel, "tabbedPubIndexesPanel");
		}
		return tabbedPubIndexesPanel;
	}

	public _3056 getTabbedPubKeysPanel() {
		if (tabbedPubKeysPanel == null) {
			tabbedPubKeysPanel = new _3056();
			editPanels.add(tabbedPubKeysPanel, "tabbedPubKeysPanel");
		}
		return tabbedPubKeysPanel;
	}

	public _3054 getTabbedPubChecksPanel() {
		if (tabbedPubChecksPanel == null) {
			tabbedPubChecksPanel = new _3054();
			editPanels.add(tabbedPubChecksPanel, "tabbedPubChecksPanel");
		}
		return tabbedPubChecksPanel;
	}

	public _1582 getTabbedIndexPanel() {
		if (tabbedIndexPanel == null) {
			tabbedIndexPanel = new _1582();
			editPanels.add(tabbedIndexPanel, "tabbedIndexPanel");
		}
		return tabbedIndexPanel;
	}

	public _2944 getTabbedKeyPanel() {
		if (tabbedKeyPanel == null) {
			tabbedKeyPanel = new _2944();
			editPanels.add(tabbedKeyPanel, "tabbedKeyPanel");
		}
		return tabbedKeyPanel;
	}

	public _1543 getTabbedCheckPanel() {
		if (tabbedCheckPanel == null) {
			tabbedCheckPanel = new _1543();
			editPanels.add(tabbedCheckPanel, "tabbedCheckPanel");
		}
		return tabbedCheckPanel;
	}

	public _2920 getTabbedJarFilePanel() {
		if (tabbedJarFilePanel == null) {
			tabbedJarFilePanel = new _2920();
			editPanels.add(tabbedJarFilePanel, "tabbedJarFilePanel");
		}
		return tabbedJarFilePanel;
	}

	public _2967 getTabbedJarFilesPanel() {
		if (tabbedJarFilesPanel == null) {
			tabbedJarFilesPanel = new _2967();
			editPanels.add(tabbedJarFilesPanel, "tabbedJarFilesPanel");
		}
		return tabbedJarFilesPanel;
	}

	public _2731 getTabbedStoredStatementPanel() {
		if (tabbedStoredStatementPanel == null) {
			tabbedStoredStatementPanel = new _2731();
			editPanels.add(tabbedStoredStatementPanel, "tabbedStoredStatementPanel");
		}
		return tabbedStoredStatementPanel;
	}

	public _2732 getTabbedStoredStatementsPanel() {
		if (tabbedStoredStatementsPanel == null) {
			tabbedStoredStatementsPanel = new _2732();
			editPanels.add(tabbedStoredStatementsPanel, "tabbedStoredStatementsPanel");
		}
		return tabbedStoredStatementsPanel;
	}

	public _1566 getTabbedPubTablePanel() {
		if (tabbedPubTablePanel == null) {
			tabbedPubTablePanel = new _1566();
			editPanels.add(tabbedPubTablePanel, "tabbedPubTablePanel");
		}
		return tabbedPubTablePanel;
	}

	public _2878 getTabbedPubIndexPanel() {
		if (tabbedPubIndexPanel == null) {
			tabbedPubIndexPanel = new _2878();
			editPanels.add(tabbedPubIndexPanel, "tabbedPubIndexPanel");
		}
		return tabbedPubIndexPanel;
	}

	public _3123 getTabbedPubForeignKeyPanel() {
		if (tabbedPubForeignKeyPanel == null) {
			tabbedPubForeignKeyPanel = new _3123();
			editPanels.add(tabbedPubForeignKeyPanel, "tabbedPubForeignKeyPanel");
		}
		return tabbedPubForeignKeyPanel;
	}

	public _3055 getTabbedPubKeyPanel() {
		if (tabbedPubKeyPanel == null) {
			tabbedPubKeyPanel = new _3055();
			editPanels.add(tabbedPubKeyPanel, "tabbedPubKeyPanel");
		}
		return tabbedPubKeyPanel;
	}

	public _3049 getTabbedPubCheckPanel() {
		if (tabbedPubCheckPanel == null) {
			tabbedPubCheckPanel = new _3049();
			editPanels.add(tabbedPubCheckPanel, "tabbedPubCheckPanel");
		}
		return tabbedPubCheckPanel;
	}

	public _1503 getTabbedPubViewPanel() {
		if (tabbedPubViewPanel == null) {
			tabbedPubViewPanel = new _1503();
			editPanels.add(tabbedPubViewPanel, "tabbedPubViewPanel");
		}
		return tabbedPubViewPanel;
	}

	public _1427 getTabbedPubAliasPanel() {
		if (tabbedPubAliasPanel == null) {
			tabbedPubAliasPanel = new _1427();
			editPanels.add(tabbedPubAliasPanel, "tabbedPubAliasPanel");
		}
		return tabbedPubAliasPanel;
	}

	public _1673 getTabbedPubAliasesPanel() {
		if (tabbedPubAliasesPanel == null) {
			tabbedPubAliasesPanel = new _1673();
			editPanels.add(tabbedPubAliasesPanel, "tabbedPubAliasesPanel");
		}
		return tabbedPubAliasesPanel;
	}

	public _2806 getTabbedPubJarFilePanel() {
		if (tabbedPubJarFilePanel == null) {
			tabbedPubJarFilePanel = new _2806();
			editPanels.add(tabbedPubJarFilePanel, "tabbedPubJarFilePanel");
		}
		return tabbedPubJarFilePanel;
	}

	public _2859 getTabbedPubJarFilesPanel() {
		if (tabbedPubJarFilesPanel == null) {
			tabbedPubJarFilesPanel = new _2859();
			editPanels.add(tabbedPubJarFilesPanel, "tabbedPubJarFilesPanel");
		}
		return tabbedPubJarFilesPanel;
	}

	public _2740 getTabbedPubStoredStatementPanel() {
		if (tabbedPubStoredStatementPanel == null) {
			tabbedPubStoredStatementPanel = new _2740();
			editPanels.add(tabbedPubStoredStatementPanel, "tabbedPubStoredStatementPanel");
		}
		return tabbedPubStoredStatementPanel;
	}

	public _2925 getTabbedPubStoredStatementsPanel() {
		if (tabbedPubStoredStatementsPanel == null) {
			tabbedPubStoredStatementsPanel = new _2925();
			editPanels.add(tabbedPubStoredStatementsPanel, "tabbedPubStoredStatementsPanel");
		}
		return tabbedPubStoredStatementsPanel;
	}

	public _1318 getTabbedPubViewsPanel() {
		if (tabbedPubViewsPanel == null) {
			tabbedPubViewsPanel = new _1318();
			editPanels.add(tabbedPubViewsPanel, "tabbedPubViewsPanel");
		}
		return tabbedPubViewsPanel;
	}

	public _1289 getTabbedPubsPanel() {
		if (tabbedPubsPanel == null) {
			tabbedPubsPanel = new _1289();
			editPanels.add(tabbedPubsPanel, "tabbedPubsPanel");
		}
		return tabbedPubsPanel;
	}

	public _1676 getTabbedTablesPanel() {
		if (tabbedTablesPanel == null) {
			tabbedTablesPanel = new _1676();
			editPanels.add(tabbedTablesPanel, "tabbedTablesPanel");
		}
		return tabbedTablesPanel;
	}

	public _3161 getTabbedTriggerPanel() {
		if (tabbedTriggerPanel == null) {
			tabbedTriggerPanel = new _3161();
			editPanels.add(tabbedTriggerPanel, "tabbedTriggerPanel");
		}
		return tabbedTriggerPanel;
	}

	public _3162 getTabbedTriggersPanel() {
		if (tabbedTriggersPanel == null) {
			tabbedTriggersPanel = new _3162();
			editPanels.add(tabbedTriggersPanel, "tabbedTriggersPanel");
		}
		return tabbedTriggersPanel;
	}

	public _2135 getTabbedIndexesPanel() {
		if (tabbedIndexesPanel == null) {
			tabbedIndexesPanel = new _2135();
			editPanels.add(tabbedIndexesPanel, "tabbedIndexesPanel");
		}
		return tabbedIndexesPanel;
	}

	public _2876 getTabbedKeysPanel() {
		if (tabbedKeysPanel == null) {
			tabbedKeysPanel = new _2876();
			editPanels.add(tabbedKeysPanel, "tabbedKeysPanel");
		}
		return tabbedKeysPanel;
	}

	public _2132 getTabbedChecksPanel() {
		if (tabbedChecksPanel == null) {
			tabbedChecksPanel = new _2132();
			editPanels.add(tabbedChecksPanel, "tabbedChecksPanel");
		}
		return tabbedChecksPanel;
	}

	public _1581 getTabbedViewsPanel() {
		if (tabbedViewsPanel == null) {
			tabbedViewsPanel = new _1581();
			editPanels.add(tabbedViewsPanel, "tabbedViewsPanel");
		}
		return tabbedViewsPanel;
	}

	public _1587 getTabbedDomainsPanel() {
		if (tabbedDomainsPanel == null) {
			tabbedDomainsPanel = new _1587();
			editPanels.add(tabbedDomainsPanel, "tabbedDomainsPanel");
		}
		return tabbedDomainsPanel;
	}

	public _1680 getTabbedTablePanel() {
		if (tabbedTablePanel == null) {
			tabbedTablePanel = new _1680();
			editPanels.add(tabbedTablePanel, "tabbedTablePanel");
		}
		return tabbedTablePanel;
	}

	public _1498 getTabbedViewPanel() {
		if (tabbedViewPanel == null) {
			tabbedViewPanel = new _1498();
			editPanels.add(tabbedViewPanel, "tabbedViewPanel");
		}
		return tabbedViewPanel;
	}

	public _1305 getTabbedDatabasePanel() {
		if (tabbedDatabasePanel == null) {
			tabbedDatabasePanel = new _1305();
			editPanels.add(tabbedDatabasePanel, "tabbedDatabasePanel");
		}
		return tabbedDatabasePanel;
	}

	public _1467 getTabbedPublicationPanel() {
		if (tabbedPublicationPanel == null) {
			tabbedPublicationPanel = new _1467(this, imageAccess);
			editPanels.add(tabbedPublicationPanel, "tabbedPublicationPanel");
		}
		return tabbedPublicationPanel;
	}

	public _1357 getTabbedAliasPanel() {
		if (tabbedAliasPanel1 == null) {
			tabbedAliasPanel1 = new _1357(this, imageAccess);
			editPanels.add(tabbedAliasPanel1, "tabbedAliasPanel1");
		}
		return tabbedAliasPanel1;
	}

	public _1361 getTabbedAliasesPanel() {
		if (tabbedAliasesPanel == null) {
			tabbedAliasesPanel = new _1361();
			editPanels.add(tabbedAliasesPanel, "tabbedAliasesPanel");
		}
		return tabbedAliasesPanel;
	}

	/**
	 * Creates the system panel the first time the system node is selected; saveEdits relies on it.
	 */
	public void setSelectedSystem(_1458 selectedSystem) {
		this.selectedSystem = selectedSystem;
		if (systemEditPanel1 == null) {
			systemEditPanel1 = new _1270(this, imageAccess);
			editPanels.add(systemEditPanel1, "systemEditPanel1");
		}
		systemEditPanel1.setSelectedSystem(selectedSystem);
	}

	public void setSelectedPublication(_1392 selectedPublication) {
		this.selectedPublication = selectedPublication;
	}

	public void setSelectedView(_1290 selectedView) {
		this.selectedView = selectedView;
	}

	public void setSelectedAlias(_1550 selectedAlias) {
		this.selectedAlias = selectedAlias;
		if (tabbedAliasPanel1 == null) {
			tabbedAliasPanel1 = new _1357(this, imageAccess);
			editPanels.add(tabbedAliasPanel1, "tabbedAliasPanel1");
		}
		tabbedAliasPanel1.setAlias(selectedAlias);
	}

	public void setShowSystemTables(boolean val) {
		showSystemTables = val;
		refreshAllDatabases();
	}

	public void setShowSystemStoredStatements(boolean val) {
		showSystemStoredStatements = val;
		refreshAllDatabases();
	}

	public void refreshAllDatabases() {
		// refreshDatabase removes each database from databases and appends it again, so the loop
		// runs over a copy; enumerating the live Vector while it changes could skip or repeat
		// entries. With A, B, C open the list goes to B, C, A, then C, A, B, then A, B, C, so the
		// open order ends unchanged.
		Vector dbClone = (Vector)databases.clone();
		Enumeration enumeration = dbClone.elements();
		while(enumeration.hasMoreElements()) {
			refreshDatabase( (_1419)enumeration.nextElement());
		}
	}

	public void showPopup(java.awt.event.MouseEvent evt) {
		// In AWT isMetaDown is set for the right mouse button. The point is shifted back by the
		// scroll values: a click at (150, 300) with horizontal and vertical values 40 and 100
		// becomes (110, 200).
		if (evt.isMetaDown()) {
			evt.translatePoint(treeControl1.getHorizontalScrollBar().getValue() * -1,
							treeControl1.getVerticalScrollBar().getValue() * -1);
			JPopupMenu pop = treeControl1PopupMenu();
			if (pop == null) return;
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
	 * The argument must be non-null; the panel is created on demand, and editing is enabled
	 * exactly when isAdded returns true. Key and check selection work the same way.
	 */
	public void setSelectedIndex(_1348 selectedIndex) {
		this.selectedIndex = selectedIndex;
		setSelectedTable(selectedIndex.getTable());
		if (this.tabbedIndexPanel == null) {
			getTabbedIndexPanel();
		}
		this.tabbedIndexPanel.setIndex(selectedIndex);
		this.tabbedIndexPanel.setEdits(selectedIndex.isAdded());
	}

	public void setSelectedKey(_1418 selectedKey) {
		this.selectedKey = selectedKey;
		setSelectedTable(selectedKey.getTable());
		if (this.tabbedKeyPanel == null) {
			getTabbedKeyPanel();
		}
		this.tabbedKeyPanel.setKey(selectedKey);
		this.tabbedKeyPanel.setEdits(selectedKey.isAdded());
	}

	public void setSelectedJarFile(_2822 selectedJarFile) {
		this.selectedJarFile = selectedJarFile;
		setSelectedDatabase((_1419)selectedJarFile.getDatabase());
		if (this.tabbedJarFilePanel == null) {
			getTabbedJarFilePanel();
		}
		this.tabbedJarFilePanel.setJarFile(this.selectedJarFile);
	}

	public void setSelectedStoredStatement(_2791 selectedStoredStatement) {
		this.selectedStoredStatement = selectedStoredStatement;
		setSelectedDatabase((_1419)selectedStoredStatement.getDatabase());
		if (this.tabbedStoredStatementPanel == null) {
			getTabbedStoredStatementPanel();
		}
		this.tabbedStoredStatementPanel.setStoredStatement(this.selectedStoredStatement);
	}

	public void setSelectedTrigger(_3163 selectedTrigger) {
		this.selectedTrigger = selectedTrigger;
		setSelectedDatabase((_1419)selectedTrigger.getDatabase());
		if (this.tabbedTriggerPanel == null) {
			getTabbedTriggerPanel();
		}
		this.tabbedTriggerPanel.setTrigger(this.selectedTrigger);
	}

	public void setSelectedCheck(_1657 selectedCheck) {
		this.selectedCheck = selectedCheck;
		setSelectedTable(selectedCheck.getTable());
		if (this.tabbedCheckPanel == null) {
			getTabbedCheckPanel();
		}
		this.tabbedCheckPanel.setCheck(selectedCheck);
		this.tabbedCheckPanel.setEdits(selectedCheck.isAdded());
	}

	public void setSelectedPubTable(_1514 selectedPublicationTable) {
		this.selectedPublicationTable = selectedPublicationTable;
		if (this.tabbedPubTablePanel == null) {
			getTabbedPubTablePanel();
		}
		this.tabbedPubTablePanel.setPubTable(selectedPublicationTable);
	}

	public void setSelectedPubIndex(_2960 selectedPublicationIndex) {
		this.selectedPublicationIndex = selectedPublicationIndex;
		setSelectedPubTable(selectedPublicationIndex.getParent());
		if (this.tabbedPubIndexPanel == null) {
			getTabbedPubIndexPanel();
		}
		this.tabbedPubIndexPanel.setPubIndex(selectedPublicationIndex);
	}

	public void setSelectedPubForeignKey(_3119 selectedPublicationForeignKey) {
		this.selectedPublicationForeignKey = selectedPublicationForeignKey;
		setSelectedPubTable(selectedPublicationForeignKey.getParent());
		if (this.tabbedPubForeignKeyPanel == null) {
			getTabbedPubForeignKeyPanel();
		}
		this.tabbedPubForeignKeyPanel.setPubForeignKey(selectedPublicationForeignKey);
	}

	public void setSelectedPubKey(_3050 selectedPublicationKey) {
		this.selectedPublicationKey = selectedPublicationKey;
		if (this.tabbedPubKeyPanel == null) {
			getTabbedPubKeyPanel();
		}
		this.tabbedPubKeyPanel.setPubKey(selectedPublicationKey);
	}

	public void setSelectedPubCheck(_3053 selectedPublicationCheck) {
		this.selectedPublicationCheck = selectedPublicationCheck;
		if (this.tabbedPubCheckPanel == null) {
			getTabbedPubCheckPanel();
		}
		this.tabbedPubCheckPanel.setPubCheck(selectedPublicationCheck);
	}

	public void setSelectedPubView(_1508 selectedPublicationView) {
		this.selectedPublicationView = selectedPublicationView;
		if (this.tabbedPubViewPanel == null) {
			getTabbedPubViewPanel();
		}
		this.tabbedPubViewPanel.setPubView(selectedPublicationView);
	}

	public void setSelectedPubAlias(_1519 selectedPublicationAlias) {
		this.selectedPublicationAlias = selectedPublicationAlias;
		if (this.tabbedPubAliasPanel == null) {
			getTabbedPubAliasPanel();
		}
		this.tabbedPubAliasPanel.setPubAlias(selectedPublicationAlias);
	}

	public void setSelectedPubJarFile(_2962 selectedPublicationJarFile) {
		this.selectedPublicationJarFile = selectedPublicationJarFile;
		if (this.tabbedPubJarFilePanel == null) {
			getTabbedPubJarFilePanel();
		}
		this.tabbedPubJarFilePanel.setPubJarFile(selectedPublicationJarFile);
	}

	public void setSelectedPubStoredStatement(_2966 selectedPublicationStoredStatement) {
		this.selectedPublicationStoredStatement = selectedPublicationStoredStatement;
		if (this.tabbedPubStoredStatementPanel == null) {
			getTabbedPubStoredStatementPanel();
		}
		this.tabbedPubStoredStatementPanel.setPubStoredStatement(selectedPublicationStoredStatement);
	}

	void treeControl1_selectionChanged(GraphSelectionEvent e) {
		this.selectionChanged();
	}

	public boolean saveEdits() {
		boolean saveEdits = true;
		// systemEditPanel1 must exist here. postInit selects the root system node, and
		// selectionChanged creates the panel there through setSelectedSystem. With auto-save on,
		// edits are saved without a prompt.
		if (systemEditPanel1.getAutoSave() == false) {
			_1603 confirmDialog = new _1603(getFrame(), "Confirm", true);
			confirmDialog.moveToMouse(mouseMoveEvent, treeControl1);
			confirmDialog.show();
			saveEdits = confirmDialog.saveEdits();
		}
		return saveEdits;
	}

	public void stopCurrentlyExecutingQuery() {
		if (tabbedDatabasePanel != null) {
			tabbedDatabasePanel.stopCurrentlyExecutingQuery();
		}
	}

	public void waitForPreparesToFinish() {
		if (domainConnection != null) {
			domainConnection.waitForPreparesToFinish();
		}
	}

	/**
	 * The system panel is handled on its own path since the other edit panels are reached as
	 * _1423. Returns false when saveEdits returns false or, for other panels, when ok() reports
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
		_1222 vis = getVisible();
		// getVisible may return null; the cast keeps it null and the check below then gives true.
		_1423 visible = (_1423)vis;
		if (visible != null && visible.hasEdits()) {
			if (saveEdits() == true) {
				return visible.tabbedOkCancelPanel.okCancelPanel.ok();
			}
			return false;
		}
		return true;
	}

	public void updateTreeView(Vector indexNewImages, Vector domains) {
		treeControl1.refresh();
		updateMenuBar();
	}

	public void repaintTree() {
		treeControl1.repaint();
	}

	public void toggleTreeLocation() {
		GraphLocation[] selections = treeControl1.getSelection().getAll();
		if (selections.length == 0) return;
		GraphLocation loc = (GraphLocation) selections[0];
		treeControl1.toggleExpanded(loc);
	}

	public void deleteColumn() {
	}

	public void exportColumnHolder() {
		// Needs both a selected table and a connection; the status text is cleared as soon as the
		// _1433 constructor returns.
		if (selectedTable == null || domainConnection == null) return;
		statusBar1.setText("Exporting from " + selectedTable.getName() + "...");
		new _1433(getFrame(), 
			false, selectedTable, this.domainConnection.getPhysicalConnection());
		statusBar1.setText("");
	}

	public void exportView() {
		if (selectedView == null || domainConnection == null) return;
		statusBar1.setText("Exporting from " + selectedView.getName() + "...");
		new _1433(getFrame(), 
			false, selectedView, this.domainConnection.getPhysicalConnection());
		statusBar1.setText("");
	}

	public void importColumnHolder() {
		if (selectedTable == null || domainConnection == null) return;
		statusBar1.setText("Importing into " + selectedTable.getName() + "...");
		new _1433(getFrame(), 
			true, selectedTable, this.domainConnection.getPhysicalConnection());
		// tabbedTablePanel must exist here to refresh its data after an import.
		tabbedTablePanel.refreshDataPanels();
		statusBar1.setText("");
	}

	public void viewDetails() {
		// The tree pane is removed here and re-added by viewAll with the same Root constraint used
		// in jbInit.
		splitPanel1.remove(treePanel);
		splitPanel1.validate();
	}

	public void viewAll() {
		splitPanel1.add(treePanel, new PaneConstraints("treePanel", "treePanel", "Root",1.0f));
		this.validate();
	}

	public void updateMenuBar() {
		// Menus are rebuilt only outside an applet, with a frame present and something selected.
		if (applet != null) return;
		_1356 mainFrame = (_1356)getFrame();
		if (mainFrame == null || selectedDomain == null) return;
		mainFrame.addAllMenuItems();
		mainFrame.createDefaultEditMenu();
		_1480 menu = (_1480)selectedDomain.getMenu();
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
		int i = src.indexOf(find + "u");
		while (i != -1) {
			s2 = s2 + s1.substring(0, i) + File.separator + File.separator + find + "u";
			// Skips the matched backslash and u, so the search resumes after them.
			s1 = s1.substring(i+2);
			i = s1.indexOf(find + "u");
		}
		return s2 + s1 + File.separator;
	}

	/**
	 * null when the selected object has no menu, and showPopup then shows nothing.
	 */
	public JPopupMenu treeControl1PopupMenu() {
		_1480 menu = (_1480)selectedDomain.getMenu();
		if (menu == null) return null;
		menu.setMenuReceiver(this);
		return (JPopupMenu)menu.getPopupMenu();
	}

	/**
	 * Any content change of the tree model saves the selected table, if there is one, and selects
	 * it again.
	 */
	void treeContainer_modelContentChanged(GraphModelEvent e) {
		this.nameChanged();
	}

	void treeControl1_mouseReleased(java.awt.event.MouseEvent e) {
		this.showPopup(e);
	}

	/**
	 * Throwing the veto keeps subfocus in place whenever finishEdits returns false.
	 */
	void treeControl1_subfocusChanging(GraphSubfocusEvent e) throws VetoException {
		if (finishEdits() == false) throw new VetoException();
	}

	void treeControl1_mouseMoved(java.awt.event.MouseEvent e) {
		// Stored so the save prompt in saveEdits can be placed near the pointer.
		mouseMoveEvent = e;
	}

	void treeControl1_mousePressed(java.awt.event.MouseEvent e) {
		// A double click toggles the first selected node.
		if (e.getClickCount() == 2) {
			toggleTreeLocation();
		}
	}

	// A null first child is a placeholder; replace it with the real children on first expansion.
	void treeControl1_nodeExpanded(TreeEvent e) {
		waitCursor();
		LinkedTreeNode loc = (LinkedTreeNode)e.getLocation();
		LinkedTreeNode childLoc = loc.getFirstChild();
		// A non-null first child means the node was filled before, so later expansions keep what
		// is there, including nodes added since.
		if (treeContainer.get(childLoc) == null) {
			Object pair = treeContainer.get(loc);
			// The placeholder is dropped first, so the real children added by addChildrenToTree
			// are the only children of loc.
			treeContainer.removeChildren(loc);
			addChildrenToTree(loc, pair);
		}
		defaultCursor();
	}

	/**
	 * The domain object in the Pair decides what loads: group types load their parent's objects,
	 * while table and published-table nodes get their three groups. Each test is separate.
	 */
	public void addChildrenToTree(GraphLocation loc, Object pair) {
		Pair grabcom = (Pair)pair;
		_1652 dom = (_1652)((Pair)pair).second;

		if (dom instanceof _1452) {
			addTables(((_1452)dom).getDatabase());
		}
		if (dom instanceof _1259) {
			addGroupsFor((_1259)dom);
			// Opens the table together with all of its new groups.
			treeControl1.expandAll(loc);
		}
		if (dom instanceof _1514) {
			addGroupsFor((_1514)dom);
			treeControl1.expandAll(loc);
		}
		if (dom instanceof _1239) {
			addIndexes((_1259)((_1239)dom).getParent());
		}
		if (dom instanceof _2959) {
			addKeys((_1259)((_2959)dom).getParent());
		}
		if (dom instanceof _2127) {
			addChecks((_1259)((_2127)dom).getParent());
		}
		if (dom instanceof _1255) {
			addViews(((_1255)dom).getDatabase());
		}
		if (dom instanceof _1585) {
			addAliases(((_1585)dom).getDatabase());
		}
		if (dom instanceof _1510) {
			addPublications(((_1510)dom).getDatabase());
		}
		if (dom instanceof _1527) {
			addPubTables((_1392)((_1527)dom).getParent());
		}
		if (dom instanceof _2794) {
			addPubIndexes(((_2794)dom).getParentTable());
		}
		if (dom instanceof _3051) {
			addPubKeys(((_3051)dom).getParentTable());
		}
		if (dom instanceof _3047) {
			addPubChecks(((_3047)dom).getParentTable());
		}
		if (dom instanceof _1371) {
			addPubViews((_1392)((_1371)dom).getParent());
		}
		if (dom instanceof _1648) {
			addPubAliases((_1392)((_1648)dom).getParent());
		}
		if (dom instanceof _2800) {
			addJarFiles(((_2800)dom).getDatabase());
		}
		if (dom instanceof _2958) {
			addStoredStatements(((_2958)dom).getDatabase());
		}
		if (dom instanceof _3170) {
			addTriggers(((_3170)dom).getDatabase());
		}
		if (dom instanceof _2899) {
			addPubJarFiles((_1392)((_2899)dom).getParent());
		}
		if (dom instanceof _2799) {
			addPubStoredStatements((_1392)((_2799)dom).getParent());
		}
	}

}
