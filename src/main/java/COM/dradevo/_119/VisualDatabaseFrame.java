/*
 * Main application window that builds the File, Edit, View and Help menus, holds one MainPanel,
 * and turns menu choices into calls on that panel. Most actions first run notFinished, which stops
 * any running query and asks the panel to finish its edits; if that fails the action is dropped.
 * After an action, finishMenuBarAction puts back menu items that removeAllMenuItems stashed in the
 * menus table and rebuilds the File menu with recent databases. A static count of open windows
 * decides whether closing disposes just this frame or shuts the panel down and exits. The Edit
 * menu acts on whatever text component enableEditMenu last registered.
 */
package COM.dradevo._119;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.Message;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.JTextComponent;

public class VisualDatabaseFrame extends JFrame {
  ConnectionSpec connSource;
  /**
   * The five Edit items in menu order; createDefaultEditMenu rebuilds the Edit menu from this
   * list.
   */
  Vector editMenuItems;
  /**
   * While menus are stripped, maps each top-level JMenu to a Vector of its former items, with null
   * where a separator stood; empty means the menus are in place.
   */
  Hashtable menus=new Hashtable();
  
  /**
   * Shared by every frame: starts at 1, newWindow adds one, and closing a frame while it is not 1
   * subtracts one and disposes it; at 1, closing exits the JVM.
   */
  public static int openWindows=1;
  /**
   * Target of Cut, Copy, Paste, Delete and Select All; set by enableEditMenu and cleared by
   * disableEditMenu.
   */
  JTextComponent textComponent;
  EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
  BorderLayout borderLayout1 = new BorderLayout();
  BevelPanel bevelPanel1 = new BevelPanel();
  public  MainPanel visualDatabasePanel1;
  
  JMenuBar menuBar1 = new JMenuBar();
  JMenu menuFile = new JMenu();
  JMenuItem menuExit = new JMenuItem();
  JMenu editMenu = new JMenu();
  JMenuItem cutMenu = new JMenuItem();
  JMenu menuHelp = new JMenu();
  JMenuItem menuAbout = new JMenuItem();

  BorderLayout borderLayout2 = new BorderLayout();
  JMenuItem menuOpen = new JMenuItem();
  JMenuItem menuOpenURL = new JMenuItem();
  JMenu menuView = new JMenu();
  JCheckBoxMenuItem menuSystemTables = new JCheckBoxMenuItem();
  JCheckBoxMenuItem menuSystemStoredStatements = new JCheckBoxMenuItem();
  JMenuItem menuSysVisualDocs = new JMenuItem();
  JMenuItem copyMenu = new JMenuItem();
  JMenuItem pasteMenu = new JMenuItem();
  JMenuItem deleteMenu = new JMenuItem();
  JMenuItem selectAllMenu = new JMenuItem();
  JMenuItem menuClose = new JMenuItem();

  JMenu menuNew = new JMenu();
  JMenuItem menuNewDatabase = new JMenuItem();
  JMenuItem menuNewWindow = new JMenuItem();
  JCheckBoxMenuItem menuViewDetails = new JCheckBoxMenuItem();
  //Construct the frame
  public VisualDatabaseFrame(ConnectionSpec connSource) {
    // Closing is left to code: jbInit adds a window listener, and this_windowClosing goes through
    // shutdownOnExit, which can refuse when edits cannot be finished.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    
    this.connSource=connSource;
    // Created before jbInit because jbInit places it in the bevel panel.
    visualDatabasePanel1=new MainPanel(connSource);
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void repaintTree()
  {
    visualDatabasePanel1.repaintTree();
   }
   
  public void shutdownOnExit() {
	  try{
		// Unfinished edits cancel the close and the window stays open.
		if (notFinished()) {
			return;
		}
		// Example: with two frames open, closing one drops the count to 1 and disposes it; closing
		// the last then shuts down the panel and calls System.exit(0).
		if(openWindows!=1)
		{
			openWindows--;
			this.dispose();
		} else
		{
		  visualDatabasePanel1.shutdownOnExit();
		      System.exit(0);
	
			}
	  }
	  catch (Exception ex) {
			ex.printStackTrace();
		}
	}
  
  public void jbInit() throws Exception  {
    this.getContentPane().setLayout(borderLayout1);
    this.setSize(new Dimension(650, 510));
    this.setTitle(Settings.getSysVisualProductName());
    bevelPanel1.setBevelInner(0);
    menuBar1.setBorder(emptyBorder);
    this.addWindowListener(new FrameWindowClosingAdapter(this));
    bevelPanel1.setLayout(borderLayout2);
    this.getContentPane().add(bevelPanel1, BorderLayout.CENTER);
    bevelPanel1.add(visualDatabasePanel1, BorderLayout.CENTER);
    menuFile.setLabel("File");
    menuExit.setLabel("Exit");
    menuExit.addActionListener(new MenuExitAdapter(this));
    editMenu.setLabel("Edit");
    cutMenu.setLabel("Cut");
	// Each Edit item forwards to a handler that uses textComponent, so the items stay disabled
	// until enableEditMenu sets it.
	cutMenu.addActionListener(new ActionListener() {
		private final VisualDatabaseFrame frame;
		{
			frame = VisualDatabaseFrame.this;
		}
		
            public void actionPerformed(ActionEvent e) {
                frame.cutMenu_actionPerformed(e);
            }
        });
    menuHelp.setLabel("Help");
    menuAbout.setLabel("About " + Settings.getSysVisualProductName() + "...");
    menuOpen.setLabel("Open...");
    menuOpenURL.setLabel("Open by Name...");
    menuOpenURL.addActionListener(new MenuOpenUrlListener(this));
    menuView.setLabel("View");
    menuSystemTables.setLabel("System Tables");
    menuSystemStoredStatements.setLabel("System Stored Statements");
    menuSysVisualDocs.setLabel(Settings.getSysVisualProductName() + " Help...");
    copyMenu.setLabel("Copy");
	copyMenu.addActionListener(new ActionListener() {
		private final VisualDatabaseFrame frame;
		{
			frame = VisualDatabaseFrame.this;
		}
		
            public void actionPerformed(ActionEvent e) {
                frame.copyMenu_actionPerformed(e);
            }
        });
    pasteMenu.setLabel("Paste");
	pasteMenu.addActionListener(new ActionListener() {
		private final VisualDatabaseFrame frame;
		{
			frame = VisualDatabaseFrame.this;
		}
		
            public void actionPerformed(ActionEvent e) {
                frame.pasteMenu_actionPerformed(e);
            }
        });
    deleteMenu.setLabel("Delete");
	deleteMenu.addActionListener(new ActionListener() {
		private final VisualDatabaseFrame frame;
		{
			frame = VisualDatabaseFrame.this;
		}
		
            public void actionPerformed(ActionEvent e) {
                frame.deleteMenu_actionPerformed(e);
            }
        });
    selectAllMenu.setLabel("Select All");
	selectAllMenu.addActionListener(new ActionListener() {
		private final VisualDatabaseFrame frame;
		{
			frame = VisualDatabaseFrame.this;
		}
		
            public void actionPerformed(ActionEvent e) {
                frame.selectAllMenu_actionPerformed(e);
            }
        });

    menuClose.setLabel("Close");
    menuNewDatabase.setLabel("Database...");
    menuNewDatabase.addActionListener(new MenuNewDatabaseAdapter(this));
    menuNewWindow.setLabel("Window");
    menuViewDetails.setLabel("Details Only");
    menuViewDetails.addItemListener(new MenuViewDetailsItemListener(this));
    menuNewWindow.addActionListener(new NewWindowActionAdapter(this));
    menuNew.setLabel("New");
    menuClose.addActionListener(new MenuCloseAdapter(this));
    menuSystemTables.addItemListener(new MenuSystemItemListener(this));
    menuSystemStoredStatements.addItemListener(new MenuSystemStoredStatementsItemListener(this));
    menuOpen.addActionListener(new OpenMenuActionAdapter(this));
    menuSysVisualDocs.addActionListener(new MenuSysVisualDocsListener(this));
    this.setJMenuBar(menuBar1);
    menuBar1.add(menuFile);
    menuBar1.add(editMenu);
    menuBar1.add(menuView);
    menuBar1.add(menuHelp);
    editMenu.add(cutMenu);
    editMenu.add(copyMenu);
    editMenu.add(pasteMenu);
    editMenu.add(deleteMenu);
    editMenu.add(selectAllMenu);
    menuAbout.addActionListener(new AboutActionAdapter(this));
    menuHelp.add(menuSysVisualDocs);
    menuHelp.addSeparator();
    menuHelp.add(menuAbout);
    menuFile.add(menuNew);
    menuFile.add(menuOpen);
    menuFile.add(menuOpenURL);
    menuFile.add(menuClose);
    menuView.add(menuSystemTables);
    menuView.add(menuSystemStoredStatements);
    menuView.addSeparator();
    menuView.add(menuViewDetails);
    menuNew.add(menuNewDatabase);
    menuNew.add(menuNewWindow);
  }
  
  public void openFromDirectory()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.openFromDirectory();
    finishMenuBarAction();
  }
  
/**
 * Stops any running query before finishing edits, even when the caller then drops its action.
 * Returns true when finishEdits fails, and each guarded caller then returns without acting.
 */
public boolean notFinished(){
	visualDatabasePanel1.stopCurrentlyExecutingQuery();
	return !(visualDatabasePanel1.finishEdits());
}

  public void openDatabases(String paths[])  {
    // Each path goes through openDatabase, so the edit check runs per path and a refused path is
    // skipped while the loop goes on.
    for(int i = 0; i < paths.length; i++) {
      openDatabase(paths[i]);
    }  
  }

  public void openDatabase(String path)
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.openDatabase(path);
    finishMenuBarAction();
  }

  /**
   * Restores stashed menu items and rebuilds the File menu; guarded actions call it last so the
   * menu bar is whole again after the panel changes.
   */
  public void finishMenuBarAction()
  {
  	addAllMenuItems();
  }
  public void closeDatabase()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.closeDatabase();
    finishMenuBarAction();
  }

  public void refreshAllDatabases()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.refreshAllDatabases();
    finishMenuBarAction();
  }
  
  public void openFromURL()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.openFromURL();
    finishMenuBarAction();
  }
  
  public void newDatabase()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.newDatabase();
    finishMenuBarAction();
  }
  
  public void newWindow()
  {
  	if (notFinished()) {
  		return;
  	}
  	// Counted before the new window is launched, so closing this frame afterwards only disposes it
  	// instead of exiting.
  	openWindows++;
    // The new window starts with the names of the databases open here, once pending prepares are
    // done; the panel refreshes the menu bar here rather than finishMenuBarAction.
    visualDatabasePanel1.waitForPreparesToFinish();
    DatabasesApplet.main(visualDatabasePanel1.getDatabaseNames());
    visualDatabasePanel1.updateMenuBar();
  }

public void setDatabases(Vector v)
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.setDatabases(v);
    finishMenuBarAction();
  }
  
public void setShowSystemTables()
  {
  	if (notFinished()) {
  		return;
  	}
    // Reads the checkbox after its state has changed, so the panel gets the box's new value.
    visualDatabasePanel1.setShowSystemTables(menuSystemTables.getState());
    finishMenuBarAction();
  }
  
public void setShowSystemStoredStatements()
  {
  	if (notFinished()) {
  		return;
  	}
    visualDatabasePanel1.setShowSystemStoredStatements(menuSystemStoredStatements.getState());
    finishMenuBarAction();
  }
  
  public void showSysVisualDocs()	{
  	if (notFinished()) {
  		return;
  	}
    // A null URL shows an error dialog instead of a viewer; either way the menus are restored
    // afterwards.
    URL url = Settings.getDocHome(2);
    if (url == null) {
      new Message(this, "Error","Can't access Help.").show();
    }
    else {
      DocumentFrame viewer = new DocumentFrame(this, "Viewer", url);
      viewer.validate();
      viewer.setSize(638,478);
      viewer.setVisible(true);
    }
    finishMenuBarAction();
  }

  public void showProduceDocs()  {
  	if (notFinished()) {
  		return;
  	}
    URL url = Settings.getDocHome(1);
    if (url == null) {
      new Message(this, "Error","Can't access the Documentation.").show();
    }
    else {
      DocumentFrame viewer = new DocumentFrame(this, "Viewer", url);
      viewer.validate();
      viewer.setSize(638,478);
      viewer.setVisible(true);
    }
    finishMenuBarAction();
  }
  
  public void postInit() {
    ImageResources.centerOnScreen(this);
    
    // Must run before createDefaultEditMenu, which reads the list built here; updateFileMenu then
    // replaces the File items added in jbInit.
    createEditMenuItems();
    createDefaultEditMenu();
    updateFileMenu();
  }

  public void createEditMenuItems() {
    editMenuItems=new Vector();
    editMenuItems.addElement(cutMenu);
    editMenuItems.addElement(copyMenu);
    editMenuItems.addElement(pasteMenu);
    editMenuItems.addElement(deleteMenu);
    editMenuItems.addElement(selectAllMenu);
  }

  public void createDefaultEditMenu() {
    // Clears the menu and re-adds each listed item disabled, since there is no text component to
    // act on yet.
    editMenu.removeAll();
    Enumeration e = editMenuItems.elements();
    while(e.hasMoreElements()) {
      JMenuItem menuItem=(JMenuItem)e.nextElement();
      menuItem.setEnabled(false);
      editMenu.add(menuItem);
    }
  }

  public void enableEditMenu(JTextComponent tc) {
    this.textComponent = tc;
    // Cut, Paste and Delete follow the component's enabled state, while Copy and Select All are
    // always on; for a disabled component only those two stay usable.
    cutMenu.setEnabled(tc.isEnabled());
    copyMenu.setEnabled(true);
    pasteMenu.setEnabled(tc.isEnabled());
    deleteMenu.setEnabled(tc.isEnabled());
    selectAllMenu.setEnabled(true);
  }

  public void disableEditMenu() {
    // Drops the target and turns all five items off together.
    this.textComponent = null;
    cutMenu.setEnabled(false);
    copyMenu.setEnabled(false);
    pasteMenu.setEnabled(false);
    deleteMenu.setEnabled(false);
    selectAllMenu.setEnabled(false);
  }

  public JMenu getEditMenu() {
    return editMenu;
  }

  public Vector getEditMenuItems() {
    return editMenuItems;
  }

  public void showAbout() {
  	if (notFinished()) {
  		return;
  	}
    AboutDialog dlg = new AboutDialog(this, "About " + Settings.getSysVisualProductName(), true);
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    Dimension dlgSize = dlg.getSize();
    // Centers the dialog over the frame: a 650-wide frame at x=100 with a 300-wide dialog gives x
    // = 100 + (650 - 300) / 2 = 275; y is found the same way.
    dlg.setLocation(loc.x + (frmSize.width - dlgSize.width) / 2, loc.y + (frmSize.height - dlgSize.height) / 2);
    dlg.show();
    finishMenuBarAction();
  }
  
  public void removeAllMenuItems(){
  	// A second call while items are already stashed returns at once, so the saved lists are not
  	// overwritten with the emptied menus.
  	if(menus.size()>0)
  		return;
  	for(int i=0;i<menuBar1.getMenuCount();i++){
  		JMenu m=menuBar1.getMenu(i);
  		Vector v=new Vector();
  		for(int j=0;j<m.getItemCount();j++){
  			// Swing's getItem returns null for a separator, so separators are stored as null
  			// entries.
  			v.addElement(m.getItem(j));
  		}
  		m.removeAll();
  		menus.put(m,v);
  	}
  }
  
  public void addAllMenuItems(){
  	if(menus.size()==0)
  		return;
  	for(int i=0;i<menuBar1.getMenuCount();i++){
  		JMenu m=menuBar1.getMenu(i);
  		Vector v=(Vector)menus.get(m);
  		// Replays the saved items in order, turning null entries back into separators.
  		for(int j=0;j<v.size();j++){
  			if(v.elementAt(j)==null)
  				m.addSeparator();
  			else
  				m.add((JMenuItem)v.elementAt(j));
  		}
  	}
  	// A fresh table marks the menus as restored; updateFileMenu then rebuilds File, so its
  	// replayed items are replaced by the current list.
  	menus=new Hashtable();
  	updateFileMenu();
  }
  
  public void viewDetails(){
  	// The Details Only checkbox state picks between the detail view and the full view; no edit
  	// check runs here.
  	if(menuViewDetails.getState())
  		visualDatabasePanel1.viewDetails();
  	else
  		visualDatabasePanel1.viewAll();
  }
  
  /**
   * Order is the fixed items, a separator, the recent databases, a second separator only if the
   * list is not empty, then Exit. If restoreState throws, the error is printed and Exit is still
   * added.
   */
  public void updateFileMenu(){
    menuFile.removeAll();
    menuFile.add(menuNew);
    menuFile.add(menuOpen);
    menuFile.add(menuOpenURL);
    menuFile.add(menuClose);
    // Close is greyed out while the panel reports the system entry as selected.
    menuClose.setEnabled(!visualDatabasePanel1.isSystemSelected());
    JMenuItem mi=null;
    
    menuFile.addSeparator();  
    try{
    	// recently opened databases
    	Vector v = Settings.restoreState();
    	for(Enumeration e=v.elements();e.hasMoreElements();){
    		String n=(String)e.nextElement();
    		mi= new JMenuItem(n);
    		menuFile.add(mi);
    		mi.addActionListener(new MenuPastOpenListener(this));
    	}
	
      if (v.size() > 0) {
        menuFile.addSeparator();
      }
    }
    catch( Exception e ){
      e.printStackTrace();
  	}
    menuFile.add(menuExit);
  }

  void this_windowClosing(WindowEvent e) {
    // Window close and Exit share shutdownOnExit, so both check edits and the window count.
    shutdownOnExit();
  }

  void menuExit_actionPerformed(ActionEvent e) {
    shutdownOnExit();
  }

  public void runBat(String xx){
    try {
      // Any failure to start the command shows a short message rather than propagating.
      Runtime.getRuntime().exec(xx);
    } catch (Exception e){
      new Message(this, "Message", "  Not available.").show();
    }
  }
  
  void menuProduceDocs_actionPerformed(ActionEvent e) {
    showProduceDocs();
  }
  
  void menuAbout_actionPerformed(ActionEvent e) {
    showAbout();
  }

  void menuOpen_actionPerformed(ActionEvent e) {
    openFromDirectory();
  }
  
  void menuPastOpen_actionPerformed(ActionEvent e) {
  	// Opens the database named by the action command; a JMenuItem with none set reports its text,
  	// as with the recent-database items built in updateFileMenu.
  	openDatabase(e.getActionCommand());
  }
  
  void menuOpenURL_actionPerformed(ActionEvent e) {
    openFromURL();
  }
  
  void menuSystemTables_itemStateChanged(ItemEvent e) {
    setShowSystemTables();
  }
  
  void menuSystemStoredStatements_itemStateChanged(ItemEvent e) {
    setShowSystemStoredStatements();
  }
  
  void menuSysVisualDocs_actionPerformed(ActionEvent e) {
    showSysVisualDocs();
  }
  
  void menuClose_actionPerformed(ActionEvent e) {
    closeDatabase();
  }
  
  void menuNewWindow_actionPerformed(ActionEvent e) {
  	newWindow();
  }
  
  void menuNewDatabase_actionPerformed(ActionEvent e) {
  	newDatabase();
  }

  void menuViewDetails_itemStateChanged(ItemEvent e) {
  	viewDetails();
  }
  void cutMenu_actionPerformed(ActionEvent e) {
    textComponent.cut();
  }

  void copyMenu_actionPerformed(ActionEvent e) {
    textComponent.copy();
  }

  void pasteMenu_actionPerformed(ActionEvent e) {
    textComponent.paste();
  }

  void deleteMenu_actionPerformed(ActionEvent e) {
    // Replacing the selection with an empty string deletes the selected text without touching the
    // clipboard.
    textComponent.replaceSelection("");
  }

  void selectAllMenu_actionPerformed(ActionEvent e) {
    textComponent.selectAll();
  }
}
