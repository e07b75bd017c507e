/*
 * Shows a table's rows in an editable grid backed by a JBCL QueryDataSet over the table's domain
 * JDBC connection. setTable stores the table and wraps its connection in a fresh Database. The
 * first becameVisible then runs "select * from" the table, capped at rowLoadInterval rows, and
 * adds dataset listeners and per-column editors and painters. Toolbar buttons load more rows, load
 * all rows, insert, delete, save, inspect or open a text editor. Grid changes set the edit flag
 * here and in the parent edit panel, and ok/saveData write them with saveChanges. beenVisibleOnce
 * gates reloading and refresh; closeConnection clears it.
 */
package COM.dradevo._119;

import borland.jbcl.dataset.AccessEvent;
import borland.jbcl.dataset.AccessListener;
import borland.jbcl.dataset.ColumnVariant;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.LoadEvent;
import borland.jbcl.dataset.LoadListener;
import borland.jbcl.dataset.StatusEvent;
import borland.jbcl.dataset.StatusListener;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.BasicMatrixSelection;
import borland.jbcl.model.MatrixLocation;
import borland.jbcl.model.MatrixModelAdapter;
import borland.jbcl.model.MatrixModelEvent;
import borland.jbcl.util.Variant;
import borland.sql.dataset.Database;
import borland.sql.dataset.QueryDataSet;
import borland.sql.dataset.QueryDescriptor;

import com.inprise.jbcl.control.GridControl;
import com.inprise.jbcl.control.Message;
import com.inprise.jbcl.view.ColumnView;
import com.inprise.jbcl.view.CompositeItemPainter;
import com.inprise.jbcl.view.FocusableItemPainter;
import com.inprise.jbcl.view.HeaderAdapter;
import com.inprise.jbcl.view.HeaderEvent;
import com.inprise.jbcl.view.HeaderView;
import com.inprise.jbcl.view.ImageItemEditor;
import com.inprise.jbcl.view.ImageItemPainter;
import com.inprise.jbcl.view.SelectableItemPainter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

public class TableDataPanel extends EditPanel implements DataFetchListener{
  Table table;
  /**
   * Current max-rows cap for the dataset. It is reset to rowLoadInterval on each fresh load, and 0
   * is the marker set by Load all that stops the interval button from growing it further.
   */
  int rowsToLoad;
  /**
   * Chunk size for the interval button. The tooltip text is built from this value once, in jbInit.
   */
  int rowLoadInterval = 1000;

  //Load the icons
  ImageIcon load = ImageResources.getLoad(this);
  ImageIcon loadInterval = ImageResources.getLoadInterval(this);
  ImageIcon saveData = ImageResources.getSaveData(this);
  ImageIcon plus = ImageResources.getPlus(this);
  ImageIcon minus = ImageResources.getMinus(this);
  ImageIcon inspect = ImageResources.getInspect(this);
  ImageIcon text = ImageResources.getScript(this);
  /**
   * The connection taken from the table's domain in setTable. becameVisible toggles its autocommit
   * around the query.
   */
  Connection con;
  /**
   * Set only at the end of a becameVisible that succeeds. Until then refresh does nothing and
   * becameVisible retries the load.
   */
  boolean beenVisibleOnce = false;
  /**
   * Guards saveData against a second save starting before the first one has cleared the flag.
   */
  boolean isSaving = false;
  Database database1 = new Database();
  /**
   * Replaced by a new instance in every load done by becameVisible, so the listeners added there
   * belong to the current instance only.
   */
  QueryDataSet queryDataSet1 = new QueryDataSet();
  JPanel sqlPanel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  HoverButton loadIntervalButton = new HoverButton();
  HoverButton saveButton = new HoverButton();
  HoverButton loadAllButton = new HoverButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  HoverButton deleteButton = new HoverButton();
  XYLayout xYLayout1 = new XYLayout();
  HoverButton insertButton = new HoverButton();

  GridControl gridControl1 = new GridControl();
  HoverButton inspectButton = new HoverButton();
  HoverButton textButton = new HoverButton();
  BorderLayout borderLayout1 = new BorderLayout();

  /**Constructs the frame*/
  public TableDataPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  public void jbInit() throws Exception  {
    setLayout(borderLayout1);
    sqlPanel.setLayout(borderLayout2);
    gridControl1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    gridControl1.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        gridControl1_keyPressed(e);
      }
    });
    // Any content change reported by the grid model marks the panel as edited.
    gridControl1.addModelListener(new MatrixModelAdapter() {
      public void modelContentChanged(MatrixModelEvent e) {
        gridControl1_modelContentChanged(e);
      }
    });
    gridControl1.addHeaderListener(new HeaderAdapter() {
      public void headerItemClicked(HeaderEvent e) {
        gridControl1_headerItemClicked(e);
      }
    });
    inspectButton.setText("jButton1");
    inspectButton.setIcon(inspect);
    inspectButton.setLabel("");
    inspectButton.setToolTipText("Inspect");
    inspectButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        inspectButton_actionPerformed(e);
      }
    });
    textButton.setIcon(text);
    textButton.setLabel("");
    textButton.setToolTipText("Text Editor");
    textButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        textButton_actionPerformed(e);
      }
    });
    // The count in this text is fixed here, so it reflects rowLoadInterval at construction time.
    loadIntervalButton.setToolTipText("Load next "+ rowLoadInterval+" rows");
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveButton_actionPerformed(e);
      }
    });
    saveButton.setToolTipText("Save");
    loadAllButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        loadAllButton_actionPerformed(e);
      }
    });
    loadAllButton.setToolTipText("Load all");
    flowLayout1.setHgap(3);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(3);
    jPanel1.setPreferredSize(new Dimension(250, 30));
    jPanel1.setLayout(xYLayout1);
    jPanel2.setLayout(flowLayout1);
    deleteButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteButton_actionPerformed(e);
      }
    });
    deleteButton.setToolTipText("Delete");
    insertButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        insertButton_actionPerformed(e);
      }
    });
    insertButton.setToolTipText("Insert");
    gridControl1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    gridControl1.setMultiSelect(true);
    gridControl1.setPreferredSize(new Dimension(200, 200));
    insertButton.setLabel("");
    insertButton.setIcon(plus);
    deleteButton.setLabel("");
    deleteButton.setIcon(minus);
    loadAllButton.setIcon(load);
    saveButton.setLabel("");
    saveButton.setIcon(saveData);
    loadIntervalButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        loadIntervalButton_actionPerformed(e);
      }
    });
    loadIntervalButton.setIcon(loadInterval);
    this.add(sqlPanel, BorderLayout.CENTER);
    sqlPanel.add(jPanel1,  BorderLayout.NORTH);
    jPanel1.add(jPanel2,  new XYConstraints(0, 0, -1, -1));
    jPanel2.add(loadAllButton, null);
    jPanel2.add(loadIntervalButton, null);
    jPanel2.add(saveButton, null);
    jPanel2.add(insertButton, null);
    jPanel2.add(deleteButton, null);
    jPanel2.add(inspectButton, null);
    jPanel2.add(textButton, null);
    sqlPanel.add(gridControl1,  BorderLayout.CENTER);
  }

  /**
   * Does nothing before the first successful load, when queryDataSet1 has no query yet. Errors are
   * only printed.
   */
  public void refresh() {
    try {
      if (!beenVisibleOnce) return;
      queryDataSet1.refresh();
    } // end of try
    catch (Exception ex) {
      ex.printStackTrace();
    } // end of catch
  }

  /**
   * Required by DataFetchListener; this panel takes no action when a fetch thread stops.
   */
  public void dataFetchThreadStopped(int ordinal, String database, QueryResult source, String errorMessage) {
  }

  /**
   * A null table is stored and the method returns, leaving the previous Database and connection in
   * place. Otherwise the open dataset is closed and the table's domain JDBC connection is wrapped
   * in a new Database. becameVisible later builds the query on database1 and uses con.
   */
  public void setTable(Table table){
    this.table = table;
    if (this.table == null) return;
    COM.dradevo._119.Database db = table.getDatabase();
    String url =  new StringBuffer(String.valueOf(Settings.getURLPrefix())).append(db.getName()).toString();
    String driver = Settings.getDriverClass();
    try {
      queryDataSet1.close();
      con = this.table.getDatabase().getDomainConnection().getConnection();
      database1 = new Database();
      database1.setJdbcConnection(con);

    }catch (Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Clearing beenVisibleOnce makes the next becameVisible rerun the query, and it stops refresh
   * until then. A DataSetException is shown by the root exception of its chain.
   */
  public void closeConnection(){
    try {
      queryDataSet1.close();
      beenVisibleOnce = false;
    }
    catch(DataSetException exception) {
    new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
    }
    catch (Exception ex){
      ex.printStackTrace();
    }
  }
  /**
   * Applies the same state to all seven toolbar buttons.
   */
  public void setEnabledButtons(boolean enabled){
    loadAllButton.setEnabled(enabled);
    loadIntervalButton.setEnabled(enabled);
    saveButton.setEnabled(enabled);
    insertButton.setEnabled(enabled);
    deleteButton.setEnabled(enabled);
    inspectButton.setEnabled(enabled);
    textButton.setEnabled(enabled);
  }

  /**
   * Reloads the rows through refresh, then clears the edit flag here and, through the setEdits
   * override, in the parent edit panel.
   */
  public void cancel(){
    refresh() ;
    setEdits(false);
  }

  /**
   * Returns at once after a load has succeeded. A new table disables the buttons and clears the
   * grid, then returns before beenVisibleOnce is set, so it is checked again on every visit.
   */
  public void becameVisible(){
    if (beenVisibleOnce) return;

    try{
      getVisualDatabasePanel().waitForPreparesToFinish();
      // Each fresh load starts at one interval, even if Load all was used on an earlier load.
      rowsToLoad = rowLoadInterval;
      queryDataSet1.close();


      waitCursor();
      setEnabledButtons(!table.isNew());
      if (table.isNew()){
        gridControl1.removeAllColumns();
        gridControl1.removeAllRows();
        defaultCursor();
        return;
      }
      String delimitedTableNameWithSchema = table.getDelimitedNameWithSchema();
      String sql = new StringBuffer("select * from ").append(delimitedTableNameWithSchema).
      toString();
      // A new dataset for each load. The listeners below are registered on this instance, so none
      // is ever added twice to the same dataset.
      queryDataSet1 = new QueryDataSet();
      queryDataSet1.setQuery(new QueryDescriptor(database1, sql, null, false, 0));
      gridControl1.setDataSet(queryDataSet1);
      // The cap must be set before executeQuery, so the first fetch is limited to rowsToLoad rows,
      // 1000 by default.
      queryDataSet1.setMaxRows(rowsToLoad);
      // The dataset's own error display is off. queryDataSet1_statusMessage turns code 9 messages
      // into ErrorDialogs instead.
      queryDataSet1.setDisplayErrors(false);
      queryDataSet1.executeQuery();
      // Turning autocommit off, committing and turning it back on ends the transaction the select
      // ran in and leaves the connection in autocommit mode.
      con.setAutoCommit(false);
      con.commit();
      con.setAutoCommit(true);
      setStatusText(new StringBuffer().append(queryDataSet1.getRowCount()).append(" rows loaded.").toString());
      queryDataSet1.addAccessListener(new AccessListener() {
        public void accessChange(AccessEvent e) {
          queryDataSet1_accessChange(e);
        }
      });

      queryDataSet1.addLoadListener(new LoadListener() {
        public void dataLoaded(LoadEvent e) {
          queryDataSet1_dataLoaded(e);
        }
      });

      queryDataSet1.addStatusListener(new StatusListener() {
        public void statusMessage(StatusEvent e) {
          queryDataSet1_statusMessage(e);
        }
      });
      //If table contains TYPECLASS, initialize grid for TYPECLASS values
      if (table.hasTypeClass()){
        initForTypeClass();
      }
      if (table.hasBitVarying()){
        this.initForBitVarying();
      }
      if (table.hasDate()){
        this.initForDate();
      }
      ensureProperGridDisplay();
      defaultCursor();
    } // end of try
    catch(DataSetException exception) {
      new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
      defaultCursor();
      return;
    }
    catch (Exception ex){
      ex.printStackTrace();
      defaultCursor();
      return;
    }
    // Any exception returns before this line, so the next visit retries.
    beenVisibleOnce = true;
  }

  /**Initialize grid for TYPECLASS values */
  public void initForTypeClass(){
    int number;
    Enumeration enum1 = table.getTypeClassNumbers().elements();
    while (enum1.hasMoreElements()){
      // Table column numbers are 1-based and grid column views are 0-based, so column number 3
      // maps to view 2. This relies on the grid keeping the table's column order.
      number = ((Column)enum1.nextElement()).getColumnNumber()-1;
      gridControl1.getColumnView(number).setItemEditor(new TypeClassItemEditor(this.getFrame()));
    }
  }

  /**
   * Sets the display pattern on every date column of the dataset. If one column fails, its error
   * is printed and the loop goes on to the next. queryDataSet1_statusMessage compares against this
   * same pattern string.
   */
  public void initForDate(){
    int number;
    Enumeration enum1 = table.getDateNumbers().elements();
    while (enum1.hasMoreElements()){
      number = ((Column)enum1.nextElement()).getColumnNumber()-1;
      try{
        queryDataSet1.getColumn(number).getFormatter().setPattern("yyyy-MM-dd");
      }catch (Exception e){
        e.printStackTrace();
      }
    }
  }

  /**
   * Each bit-varying column is painted by an ImageItemPainter combined with a BitVaryingPainter,
   * wrapped for selection and focus painting. The editor is HexCellEditor when the painter reports
   * hex, otherwise ImageItemEditor.
   */
  public void initForBitVarying(){
    int number;
    Enumeration enum1 = table.getBitVaryingNumbers().elements();
    Column column;
    ColumnView cv;
    while (enum1.hasMoreElements()){
      column = (Column)enum1.nextElement();
      number = column.getColumnNumber()-1;
      cv =  gridControl1.getColumnView(number);
      ImageItemPainter iip = new ImageItemPainter();
      BitVaryingPainter bvi = new BitVaryingPainter();
      // The painter gets the column length before isHex is read below.
      bvi.setColumnSize(column.getLength());
      CompositeItemPainter compositePainter = new CompositeItemPainter(iip, bvi);
      cv.setItemPainter(new FocusableItemPainter(new SelectableItemPainter(compositePainter)));
      if (bvi.isHex()) cv.setItemEditor(new HexCellEditor());
      else cv.setItemEditor(new ImageItemEditor());
    }
  }


/**
 * Makes the grid lay out its scrollbars again.
 */
 public void ensureProperGridDisplay() {
   //shrink the gridControl. Then layout the panel (which will cause the
   //scrollbars setup). Then restore the size.
   gridControl1.setSize(gridControl1.getSize().width-1,
   gridControl1.getSize().height-1);
   validate();
   // Adds 1 back to whatever size validate left. For example, 300x200 goes to 299x199 for validate
   // and, if unchanged by it, returns to 300x200.
   gridControl1.setSize(gridControl1.getSize().width+1,
   gridControl1.getSize().height+1);
 }

  /**
   * With no edits it returns true without saving. With edits, super.ok() runs only if saveData
   * succeeds, and false is returned otherwise.
   */
  public boolean ok(){
    if (hasEdits()){
      if (saveData()){
        super.ok();
        return true;
      }
     return false;
    }
    return true;
  }

  /**
   * Returns true only when saveChanges succeeds. Every path that gets past the guard clears
   * isSaving before returning.
   */
  public boolean saveData(){
    try{
      if (isSaving) return false;
      isSaving = true;
      // If ending the cell edit throws, the parent tabbed panel shows tab 3, the flag is cleared
      // and the save is abandoned.
      gridControl1.endEdit(); // in case cell editing going on
    } catch (Exception e){
        ((TabbedEditPanel)this.getParentEditPanel()).showTab(3);
        isSaving = false;
        return false;
    }

    try{
      queryDataSet1.saveChanges();
      isSaving = false;
      setStatusText("Saved changes.");
      return true;
    } catch(DataSetException exception) {
      isSaving = false;
      // Unlike the other handlers, this passes the whole DataSetException rather than the root of
      // its chain.
      new ErrorDialog(getFrame(), exception);
      return false;
    }
    catch (Exception ex){
      isSaving = false;
      ex.printStackTrace();
    }
    // Reached only when saveChanges threw something other than a DataSetException.
    return false;
  }

  /**
   * The parent edit panel mirrors this flag, so grid key presses and model changes mark the parent
   * as edited, and cancel clears both.
   */
  public void setEdits(boolean edits){
    super.setEdits(edits);
    getParentEditPanel().setEdits(edits);
  }

  /**
   * Rows arriving from a fetch can change the grid's extent, so the scrollbars are laid out again.
   */
  void queryDataSet1_dataLoaded(LoadEvent e) {
    ensureProperGridDisplay();
  }
  /**
   * Reason 7 shows the wait cursor. Any other reason updates the status line with the grid's row
   * count and restores the default cursor.
   */
  void queryDataSet1_accessChange(AccessEvent e) {
    if (e.getReason()==7)
      waitCursor();
    else{
      setStatusText(new StringBuffer().append(gridControl1.getRowCount()).append(" rows loaded.").toString());
      defaultCursor();
    }
  }
  /**
   * Code 1 goes to the status line. Code 9 opens an ErrorDialog whose text depends on the first
   * selected cell. If that cell's column uses the date pattern set in initForDate, a fixed
   * date-format message is shown, otherwise the dataset's message. With nothing selected, no
   * dialog appears.
   */
  void queryDataSet1_statusMessage(StatusEvent e) {
    if (e.getCode() == 1)
      setStatusText(e.getMessage());
    else if (e.getCode() == 9){
      MatrixLocation[] ml = gridControl1.getSelection().getAll();
      if (ml.length == 0) return;
      int column = ml[0].column;
      try{
        String po = queryDataSet1.getColumn(column).getFormatter().getPattern();
        if (po != null && po.equals("yyyy-MM-dd")){
          new ErrorDialog(getFrame(), new DataSetException("Date format is yyyy-mm-dd"));
        }
        else new ErrorDialog(getFrame(), new DataSetException(e.getMessage()));
      }
      catch (Exception ex){
        ex.printStackTrace();
      }
    }
  }
  /**
   * rowsToLoad 0 marks that every row was requested. The dataset cap is set to -1 and the query is
   * refetched.
   */
  void loadAllButton_actionPerformed(ActionEvent e) {
    try{
      rowsToLoad = 0;
      queryDataSet1.setMaxRows(-1);
      queryDataSet1.refresh();
      }catch(DataSetException exception) {
      new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
      }catch (Exception ex){
        ex.printStackTrace();
      }
  }
  void loadIntervalButton_actionPerformed(ActionEvent e) {
    try{
      // The cap grows cumulatively, for example 1000, then 2000, then 3000. refresh refetches
      // every row up to the cap, not just the next chunk.
      // After "Load all" every row is already loaded.
      if (rowsToLoad == 0) return;
      rowsToLoad = rowsToLoad+rowLoadInterval;
      queryDataSet1.setMaxRows(rowsToLoad);
      queryDataSet1.refresh();
    }catch(DataSetException exception) {
      new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
    }catch (Exception ex){
       ex.printStackTrace();
    }
  }
  void saveButton_actionPerformed(ActionEvent e) {
    getParentEditPanel().ok();
  }
  /**
   * Inserts into the dataset, marks the panel as edited and gives the grid focus for typing. The
   * new row is written only when saveData calls saveChanges.
   */
  void insertButton_actionPerformed(ActionEvent e) {
    try{
      queryDataSet1.insertRow(true);
      setEdits(true);
      setStatusText("Inserted row.");
      gridControl1.requestFocus();
    }catch(DataSetException exception) {
      new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
      return;
    }catch (Exception ex){
      ex.printStackTrace();
    }

  }
  void deleteButton_actionPerformed(ActionEvent e) {
    try{
      // Removes the dataset's current row. The deletion is written only by a later saveChanges.
      queryDataSet1.deleteRow();
      setEdits(true);
      setStatusText("Deleted row.");
    }catch(DataSetException exception) {
      new ErrorDialog(getFrame(), exception.getExceptionChain().getException());
      return;
    }catch (Exception ex){
      ex.printStackTrace();
    }
  }
  void inspectButton_actionPerformed(ActionEvent e) {
    inspectObjects(gridControl1);
  }
  /**
   * Only headers with orientation 1 are handled. The clicked index is used as a row, and every
   * cell in it is selected. For example, index 2 with 4 columns selects (2,0) through (2,3).
   */
  void gridControl1_headerItemClicked(HeaderEvent e) {
    Object source = e.getSource();
    if (!(source instanceof HeaderView))
      return;
    HeaderView header = (HeaderView)source;
    if (header.getOrientation() != 1) return;
    int cc = gridControl1.getModel().getColumnCount();
    MatrixLocation[] possibilities = new MatrixLocation[cc];
    for (int i = 0; i < cc; i++){
      possibilities[i]   = new MatrixLocation(e.getIndex(), i);
    }
    BasicMatrixSelection bms = new BasicMatrixSelection(possibilities);
    gridControl1.setSelection(bms);
  }
  /**
   * Opens a modal text editor on the first selected cell and does nothing if no cell is selected.
   * The dialog is built for any cell but shown only when the variant type is 16 or 0, and other
   * types get a message instead.
   */
  void textButton_actionPerformed(ActionEvent e) {

    MatrixLocation[] ml = gridControl1.getSelection().getAll();
    if (ml.length == 0) return;
    MatrixLocation matrixLoc = ml[0];
    int row = matrixLoc.row;
    int column = matrixLoc.column;
    Variant variant = (ColumnVariant) gridControl1.getModel().get(row, column);

    JDialog jd = new JDialog();
    jd.setModal(true);
    JScrollPane jsp = new JScrollPane();
    JTextComponent jc = new EditorTextArea();
    jc.setText(variant.toString());
    jsp.getViewport().add(jc , null);
    jd.getContentPane().add(jsp);
    jd.setSize(400, 400);
    ImageResources.centerOnScreen(jd);
    if (variant.getType() == 16 || variant.getType() == 0){
      // show blocks because the dialog is modal, so getText reads the text as it was when the
      // dialog closed. A value the grid rejects produces "Not a valid entry."
      jd.show();
      jd.dispose();
      try{
        String val = jc.getText();
        gridControl1.set(row, column, val);
      }
      catch (Exception e2){
          new Message(getFrame(), "Message", "Not a valid entry.").show();
      }
    }
      else new Message(getFrame(), "Message", "The text editor cannot be used on this column.").show();
  }
  /**
   * Marks edits on any model change. Only cancel in this panel clears the flag.
   */
  void gridControl1_modelContentChanged(MatrixModelEvent e) {
    setEdits(true);
  }
  /**
   * Any key press in the grid marks edits, even one that changes nothing.
   */
  void gridControl1_keyPressed(KeyEvent e) {
    setEdits(true);
  }
}
