/*
 * Shows the rows returned by a query in a grid, with Stop and Inspect buttons and a right-click
 * Inspect menu. fillPanelFromQuery resets the grid and hands it to the domain's session to run the
 * SQL. setDataUsingPassedResultSet installs a result's column views and model.
 * dataFetchThreadStopped selects the first cell and forwards the stop to the listener given at
 * construction. getData builds a select for the current table node, and becameVisible,
 * becameInvisible, setColumnHolder and the Stop button call stopDataThread first. The Inspect
 * button and menu item share one enabled state, driven by row counts and grid selection events.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.BasicMatrixContainer;
import borland.jbcl.model.BasicMatrixSelection;
import borland.jbcl.model.MatrixLocation;
import borland.jbcl.model.MatrixSelectionEvent;

import com.inprise.jbcl.control.BevelPanel;
import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.StatusBar;
import com.inprise.jbcl.view.HeaderEvent;
import com.inprise.jbcl.view.HeaderView;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class QueryResultPanel extends EditPanel {
	 /**
	  * Table node that getData queries. It is set by setColumnHolder and must be non-null before
	  * getData runs.
	  */
	 TableNode columnHolder;
    /**
     * Object of the last query. It decides which session getDomainConnection returns, and it is
     * replaced at the start of every fillPanelFromQuery.
     */
    DbObject domain;
    
	BevelPanel dataTopPanel = new BevelPanel();
	HoverButton buttonStop = new HoverButton();
	HoverButton buttonInspect = new HoverButton();
	
	GridControl gridData = new GridControl();
	
	/**
	 * Receives every dataFetchThreadStopped after this panel has updated its own buttons and
	 * selection.
	 */
	DataFetchListener backgroundQueryInterface;

   ImageIcon stopIcon = ImageResources.getStop(this);
   ImageIcon inspectIcon = ImageResources.getInspect(this);
   JPopupMenu popupDataGrid = new JPopupMenu();
   JMenuItem menuInspect = new JMenuItem();
	BevelPanel bevelPanel1 = new BevelPanel();
	XYLayout xYLayout2 = new XYLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	/**
	 * The listener is stored before jbInit so that it is never null once construction finishes.
	 * Any failure is printed and leaves the panel partly built.
	 */
	public QueryResultPanel( DataFetchListener backgroundQueryInterface ) {
		try {
			this.backgroundQueryInterface = backgroundQueryInterface;
			jbInit();
			postInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		bevelPanel1.setLayout(xYLayout2);
		dataTopPanel.setBevelInner(0);
		buttonInspect.setEnabled(false);
		buttonInspect.setIcon(inspectIcon);
		buttonInspect.setLabel("Inspect...");
		buttonInspect.setToolTipText("Inspect...");
		buttonInspect.addKeyListener(
			new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					buttonInspect_keyPressed(e);
				}
			});

		buttonInspect.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonInspect_actionPerformed(e);
				}
			});

		// The toolbar sits in row 0, top-left, with no fill and no weight. The grid in row 1 has
		// weights of 1.0 and takes all remaining space.
		this.add(
			dataTopPanel,
			new GridBagConstraints2(
				0,
				0,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE,
				new Insets(0, 0, 4, 0),
				0,
				0));
		dataTopPanel.add(
			bevelPanel1,
			new XYConstraints(0, 0, -1, -1));
		
		// Stop sits at x 0 and Inspect at x 80 on the same strip.
		bevelPanel1.add(buttonInspect, new XYConstraints(80, 3, -1, -1));
		bevelPanel1.add(buttonStop, new XYConstraints(0, 3, -1, -1));
		gridData.setMultiSelect(true);
		// A single empty cell gives the grid a model at build time. postInit then clears it.
		gridData.setItems(new String[][] { {""}});
		gridData.setShowPopup(false);
		gridData.setSortOnHeaderClick(true);
		gridData.addSelectionListener(
			new borland.jbcl.model.MatrixSelectionListener() {
				public void selectionRangeChanged(MatrixSelectionEvent e) {
					gridData_selectionRangeChanged(e);
				}
				public void selectionItemChanged(MatrixSelectionEvent e) {
					gridData_selectionItemChanged(e);
				}
				public void selectionChanged(MatrixSelectionEvent e) {
					gridData_selectionChanged(e);
				}
			});
			
		gridData.addHeaderListener(
			new com.inprise.jbcl.view.HeaderListener() {
				public void headerItemClicked(HeaderEvent e) {
					gridData_headerItemClicked(e);
				}
			});
		menuInspect.setLabel("Inspect...");
		bevelPanel1.setBevelInner(0);
		buttonStop.setEnabled(false);
		buttonStop.setIcon(stopIcon);
		buttonStop.setLabel("Stop");
		buttonStop.setToolTipText("Stop execution.");
		buttonStop.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonStop_actionPerformed(e);
				}
			});
		
		menuInspect.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					menuInspect_actionPerformed(e);
				}
			});
			
		gridData.addMouseListener(
			new java.awt.event.MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					gridData_mouseReleased(e);
				}
			});
			
		this.add(
			gridData,
			new GridBagConstraints2(
				0,
				1,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
				
		// showPopupGridData finds this item by its "Inspect..." label, so the label set above and
		// that lookup must stay equal.
		popupDataGrid.add(menuInspect);
	}

	public void postInit() {
		clearDataGrid();
		gridData.setRowHeaderVisible(false);
		buttonStop.setEnabled(false);
	}

	/**
	 * Both columns and rows are removed before a fresh empty model is set. Both buttons are
	 * disabled because there is nothing to stop or inspect.
	 */
	public void clearDataGrid() {
		gridData.removeAllColumns();
		gridData.removeAllRows();
		gridData.setModel(new BasicMatrixContainer());		
		buttonInspect.setEnabled(false);
		buttonStop.setEnabled(false);
	}
	
	/**
	 * Unlike clearDataGrid, this leaves the columns and button states as they are.
	 */
	public void noDataForNewlyAddedTable() {
		gridData.setModel(new BasicMatrixContainer());		
	}

	/**
	 * A Database supplies its own session, while a Table or View uses the session of its owning
	 * database. Any other domain, including null, gives null, which stopDataThread checks for.
	 */
	public DatabaseSession getDomainConnection() {
		if(domain instanceof Database) {
			return ((Database) domain).getDomainConnection();
		}
		else if(domain instanceof Table) {
			return ((Table) domain).getDatabase().getDomainConnection();
		}
		else if( domain instanceof View) {
			return ((View) domain).getDatabase().getDomainConnection();
		}
		else {
			return null;
		}
	}
	
	/**
	 * The domain is stored before anything else so that getDomainConnection below resolves the
	 * session for this query. Stop is enabled and Inspect disabled until the data arrives. The
	 * selection is reset to empty before the columns and rows are removed. The session receives
	 * this panel and the grid and returns the history entry. A failure is rethrown to the caller
	 * and skips the Database update below.
	 */
	public QueryHistory fillPanelFromQuery(	DbObject domain,
										StatusBar statusBar,
										String sqlStr,
										String title,
										String[] dependentDomains )
											throws Exception {
		this.domain = domain;
		QueryHistory rstInfo = null;
		try {
			gridData.setModel(new BasicMatrixContainer());
			buttonStop.setEnabled(true);
			buttonInspect.setEnabled(false);
			gridData.setSelection(new BasicMatrixSelection());
			gridData.removeAllColumns();
			gridData.removeAllRows();
			gridData.setModel(new BasicMatrixContainer());
			rstInfo = getDomainConnection().fillPanelFromQuery(	
													this,
													gridData,
													statusBar,
													sqlStr,
													title,
													dependentDomains );
		}
		catch (Exception e) {
			throw e;
		}
		// Runs only when the fetch call returns without throwing. For Database it clears the
		// in-progress SQL to "" and sets the status to true.
		if(this.domain instanceof Database) {
			Database ce = (Database) this.domain;
			ce.setSqlInProgress("");
			ce.setCurrentQueryExecutionStatus(true);
		}
		return rstInfo;
	}
	
	/**
	 * Any fetch still running on the connection is stopped before getData starts a new query.
	 * getData needs columnHolder to be set.
	 */
	public void becameVisible() {
		stopDataThread();
		buttonStop.requestFocus();
		getData();
	}

	public void becameInvisible() {
		stopDataThread();
	}
	
	/**
	 * Needs setColumnHolder to have been called with a non-null holder. An added table is not
	 * queried and only gets an empty model. The SQL text is also used as the title. Failures are
	 * shown in a ErrorDialog rather than thrown.
	 */
	public void getData() {
		if(columnHolder.isAdded()) {
			noDataForNewlyAddedTable();
		}
		else {
			// The table's schema-qualified delimited name follows "select * from", and the same
			// text is passed as both the SQL and the title.
			String sqlStr = 
				"select * from "+columnHolder.getDelimitedNameWithSchema(); 
			try {
				StatusBar sb = getParentEditPanel().getStatusBar();
				fillPanelFromQuery( columnHolder, sb, sqlStr,
										  sqlStr, null );
			}
			catch(Exception ex) {
				new ErrorDialog(getFrame(),ex);
			}
		}
	}
	
	/**
	 * When rows exist, cell (0,0) is selected and Inspect is enabled. Stop is always disabled. All
	 * of this happens before the listener is called, so the listener sees the final grid state.
	 */
	public void dataFetchThreadStopped(	int threadId,
												String msg,
												QueryResult rst,
												String sqlStr )												 {
		if(gridData.getModel().getRowCount() != 0) {
			MatrixLocation [] select= new MatrixLocation[1];
			select[0] = new MatrixLocation(0,0);
			BasicMatrixSelection ym = new BasicMatrixSelection(select);		
			gridData.setSelection(ym);
		}

		buttonStop.setEnabled(false);
		if(gridData.getModel().getRowCount() != 0){
			buttonInspect.setEnabled(true);
		}
		backgroundQueryInterface.dataFetchThreadStopped(threadId,msg,rst,sqlStr);
	}
	
	/**
	 * Column views are applied before the model. Inspect is enabled only when the new model has at
	 * least one row, so an empty result leaves it disabled.
	 */
	public void setDataUsingPassedResultSet(QueryResult rs) {
		gridData.setColumnViews(rs.getColumnViews());
		gridData.setRowHeaderVisible(true);
		gridData.setModel(rs.getMatrixContainer());
		gridData.repaintCells();
		if(gridData.getModel().getRowCount() != 0) {
			buttonInspect.setEnabled(true);
		}
		else {
			buttonInspect.setEnabled(false);
		}
	}

	public void stopDataThread() {
		if(getDomainConnection() != null) {
			getDomainConnection().stopDataThread();
		}
	}
	
	/**
	 * The menu item copies the button's enabled state so that both agree. The popup opens only
	 * when isMetaDown is true, which AWT reports for the right mouse button. A RuntimeException
	 * from show is dropped silently, and other exceptions are printed.
	 */
	public void showPopupGridData(MouseEvent e) {
		JPopupMenu popupDataGrid = this.popupDataGrid;
		
		//disable Inspect menu if needed
		boolean enable = buttonInspect.isEnabled();
		int n = popupDataGrid.getComponentCount();
		for(int i=0; i<n; i++) {
			Object obj = popupDataGrid.getComponentAtIndex(i);
			if(((JMenuItem) obj).getLabel().equals("Inspect...")) {
				popupDataGrid.getComponentAtIndex(i).setEnabled(enable);
				break;
			}
		}
		
		if (e.isMetaDown()) {
			try {
				popupDataGrid.show( gridData, e.getX(), e.getY());
			}
			catch (RuntimeException ex) {
				return;
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

   public void inspectObjects() {
    	inspectObjects(gridData);
    }
	
	/**
	 * The running fetch is stopped while the old holder's connection can still be resolved, and
	 * only then is the holder replaced. A null holder is accepted.
	 */
	public void setColumnHolder(TableNode colHolder)
    {
    	stopDataThread();
    	this.columnHolder = colHolder;
    	if( this.columnHolder == null)
    	{
    		return;
    	}
    }
    
	void gridData_mouseReleased(MouseEvent e) {
		showPopupGridData(e);
	}

	void buttonInspect_actionPerformed(ActionEvent e) {
		inspectObjects();
	}

	void buttonInspect_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			inspectObjects();
		}
	}

	void menuInspect_actionPerformed(ActionEvent e) {
		 inspectObjects();
	}

	void buttonStop_actionPerformed(ActionEvent e) {
		stopDataThread();
	}

	/**
	 * Acts only for a HeaderView whose orientation is 1, and selects every cell of the clicked
	 * index. For example, with 3 columns and index 2 the locations are (2,0), (2,1) and (2,2).
	 */
	void gridData_headerItemClicked(HeaderEvent e) {
		Object hv = e.getSource();
		if ( (hv instanceof HeaderView) &&
			 (((HeaderView)hv).getOrientation() == 1)) {
			int ncols = gridData.getModel().getColumnCount();
			MatrixLocation [] mlArr = new MatrixLocation[ncols];
			for( int i = 0 ; i < ncols ; i++) {
				mlArr[i] = new MatrixLocation(e.getIndex(),i);
			}
			BasicMatrixSelection mls = new BasicMatrixSelection(mlArr);
			gridData.setSelection(mls);
		}
	}
	
	/**
	 * Only the two change codes tested here affect the button. One disables Inspect when the
	 * selection becomes empty, and the other enables it when the selection is not empty. Any other
	 * change leaves the button as it is.
	 */
	void gridData_selectionChanged(MatrixSelectionEvent e) {
		if( e.getChange() == 12289) {
			if( e.getSelection().getCount() == 0) {
				buttonInspect.setEnabled(false);
			}
		}
		if( e.getChange() == 12290) {
			if( e.getSelection().getCount() != 0) {
				buttonInspect.setEnabled(true);
			}
		}
	}

	/**
	 * One change code always enables Inspect. The other disables it only when no cells remain
	 * selected.
	 */
	void gridData_selectionItemChanged(MatrixSelectionEvent e) {
		if(	e.getChange() == 4097) {
			buttonInspect.setEnabled(true);
		}
		if(	e.getChange() == 4098) {
			if( e.getSelection().getCount() == 0) {
				buttonInspect.setEnabled(false);
			}
		}
	}

	void gridData_selectionRangeChanged(MatrixSelectionEvent e) {
		if( e.getChange() == 8193) {
			buttonInspect.setEnabled(true);
		}
	}
	
	/**
	 * Stop, Inspect and the grid all follow the flag. Enabling the panel therefore enables both
	 * buttons even when no data or fetch is present.
	 */
	public void setEnabled( boolean isEnabled) {
		super.setEnabled(isEnabled);
		buttonStop.setEnabled(isEnabled);
		buttonInspect.setEnabled(isEnabled);
		gridData.setEnabled(isEnabled);
	}
}
