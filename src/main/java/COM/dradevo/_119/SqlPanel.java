/*
 * A panel where SQL is typed for the selected database, run one statement at a time, and shown
 * with results and a back/forward history. executeSQL splits the text into statements and resets
 * the batch counters, then executeOneSQLAtATime highlights one statement and starts it through the
 * result panel. The dataFetchThreadStopped callback adds that statement's timings and, when it
 * ended normally, starts the next, until cleanUpAfterQueryExecution reports the totals. The batch
 * fields are shared state across these calls, so executeSQL must reset them before the first
 * statement starts. Back, forward and typing keep the text area in step with the database object's
 * history and its in-progress text, and script files are loaded into and saved from the same text
 * area.
 */
package COM.dradevo._119;

import COM.dradevo._120.StatementFinder;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.PaneConstraints;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import com.inprise.jbcl.control.SplitPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringBufferInputStream;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

public class SqlPanel extends EditPanel implements DatabaseRegistry, FileCommands, DataFetchListener
{
  /**
   * The database whose name, history and connection this panel shows; many methods use it without
   * a null check, so they expect one to have been set through setSelectedDatabase.
   */
  Database selectedDatabase;
  ImageResources imageAccess = new ImageResources(null);
  ImageIcon scriptIcon = ImageResources.getScript(this);
  ImageIcon autoTextIcon = ImageResources.getAutoText(this);
  ImageIcon executeIcon = ImageResources.getExecute(this);
  ImageIcon clearIcon = new ImageIcon(imageAccess.getClear(this));
  ImageIcon backIcon = new ImageIcon(imageAccess.getBack(this));
  ImageIcon forwardIcon = new ImageIcon(imageAccess.getForward(this));

  String scriptDirectory;   //the current pathname to the script file
  String scriptFile;        //the current script name

  /**
   * Totals over the current batch, reset by executeSQL and printed by getBatchTimeString, which
   * divides them by 1000 to show seconds.
   */
  long totalBatchCompileTime;
  long totalBatchExecuteTime;
  int numberOfRows;

  /**
   * Statements of the current batch not yet started; dataFetchThreadStopped tests it to tell
   * whether the statement that just ended was the last one.
   */
  Enumeration enumSqlStatements;

  /**
   * Scan state over the text area: prevSemicolonPosition is where the current statement's span
   * begins and semicolonPosition is just past its ';', so the pair is the span that is highlighted
   * and stored in history.
   */
  int stmtNo,
      semicolonPosition,
      prevSemicolonPosition,
      numberOfNewLines;

  /**
   * Becomes true once any statement in the batch looks like DDL (see didTreeChange), so the
   * database tree is refreshed after the batch or after an error.
   */
  boolean prevQueryChangedTree;

  JPanel databasePanel = new JPanel();
  HoverButton     executeButton = new HoverButton();
  JPanel databaseTopPanel = new JPanel();
  JLabel sqlLabel = new JLabel();
  HoverButton     scriptButton = new HoverButton();
  SplitPanel splitPanel1 = new SplitPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  HoverButton  backButton = new HoverButton();
  HoverButton  forwardButton = new HoverButton();
  HoverButton  clearButton = new HoverButton();
  /**
   * The result grid below the editor; it is built with this panel and runs each statement through
   * fillPanelFromQuery.
   */
  QueryResultPanel databaseDataPanel = new QueryResultPanel(this);
  JLabel nameLabel = new JLabel();
  JCheckBox useStatisticsCheckBox = new JCheckBox();
  HoverButton     autoTextButton = new HoverButton();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  XYLayout xYLayout1 = new XYLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  EditorTextArea textArea = new EditorTextArea();

  //Construct the panel
  public SqlPanel()
  {
    // If jbInit throws, postInit is skipped and the exception is only printed.
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  public void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    databasePanel.setLayout(gridBagLayout2);
    databaseTopPanel.setLayout(xYLayout1);
    useStatisticsCheckBox.setText("jCheckBox1");
    useStatisticsCheckBox.setLabel("Use Statistics");
    autoTextButton.setPreferredSize(new Dimension(24, 24));
    autoTextButton.setIcon(autoTextIcon);
    autoTextButton.setToolTipText("Auto text");
    autoTextButton.setFocusPainted(false);
    flowLayout1.setHgap(0);
    flowLayout1.setAlignment(0);
    flowLayout1.setVgap(0);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // Typing stores the text as in-progress SQL, and releasing a key checks for Ctrl+E.
    textArea.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        textArea_keyTyped(e);
      }

      public void keyReleased(KeyEvent e) {
        textArea_keyReleased(e);
      }
    });
    jPanel2.setLayout(flowLayout1);
    autoTextButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        autoTextButton_actionPerformed(e);
      }
    });
    useStatisticsCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        useStatisticsCheckBox_itemStateChanged(e);
      }
    });
    executeButton.setPreferredSize(new Dimension(24, 24));
    executeButton.setIcon(executeIcon);
    scriptButton.setPreferredSize(new Dimension(24, 24));
    scriptButton.setIcon(scriptIcon);
    scriptButton.setToolTipText("Script");
    scriptButton.setFocusPainted(false);
    clearButton.setPreferredSize(new Dimension(24, 24));
    clearButton.setIcon(clearIcon);
    clearButton.setToolTipText("Clear");
    clearButton.setFocusPainted(false);
    backButton.setPreferredSize(new Dimension(24, 24));
    backButton.setIcon(backIcon);
    forwardButton.setPreferredSize(new Dimension(24, 24));
    forwardButton.setIcon(forwardIcon);
    this.add(databasePanel, BorderLayout.CENTER);
    databasePanel.add(databaseTopPanel, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints2.CENTER, GridBagConstraints2.NONE, new Insets(0, 0, 4, 0), 0, 0));
    databaseTopPanel.add(sqlLabel, new XYConstraints(0, 39, 37, 19));
    databaseTopPanel.add(nameLabel, new XYConstraints(0, 6, 1000, -1));
    databaseTopPanel.add(useStatisticsCheckBox, new XYConstraints(221, 37, 112, -1));
    databaseTopPanel.add(jPanel2,  new XYConstraints(54, 36, 162, -1));
    jPanel2.add(executeButton, null);
    jPanel2.add(autoTextButton, null);
    jPanel2.add(scriptButton, null);
    jPanel2.add(clearButton, null);
    jPanel2.add(backButton, null);
    jPanel2.add(forwardButton, null);
    databasePanel.add(splitPanel1, new GridBagConstraints2(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The split puts the editor on top and the result grid in the bottom half, each starting at
    // 0.5 of the space.
    splitPanel1.add(jScrollPane1,  new PaneConstraints("jScrollPane1", "databaseDataPanel", "Root", 0.5F));
    splitPanel1.add(databaseDataPanel,  new PaneConstraints("databaseDataPanel", "databaseDataPanel", "Bottom", 0.5F));
    jScrollPane1.getViewport().add(textArea, null);
    executeButton.setToolTipText("Execute");
    executeButton.setFocusPainted(false);
    sqlLabel.setText("SQL:");
    forwardButton.setLabel("");
    forwardButton.setToolTipText("Forward");
    forwardButton.setFocusPainted(false);
    nameLabel.setText("text");
    // The button clicks are wired to adapter objects that are each given this panel.
    clearButton.addActionListener(new COM.dradevo._119.ClearButtonActionAdapter(this));
    forwardButton.addActionListener(new COM.dradevo._119.ForwardButtonActionAdapter(this));
    backButton.setLabel("");
    backButton.setToolTipText("Back");
    backButton.setFocusPainted(false);
    backButton.addActionListener(new COM.dradevo._119.BackButtonListener(this));
    scriptButton.addActionListener(new COM.dradevo._119.ScriptButtonAdapter(this));
    executeButton.addActionListener(new COM.dradevo._119.ExecuteButtonListener(this));
  }

  public void postInit()
  {
    buttonsInit();
    labelsInit();
    // Scripts start in the last directory that was used.
    scriptDirectory = getLastPath();
  }

  public void newTable()
  {
    getVisualDatabasePanel().newTable();
  }

  public void newPublication()
  {
    getVisualDatabasePanel().newPublication();
  }

  public void newAlias()
  {
    getVisualDatabasePanel().newAlias();
  }

  public void closeDatabase()
  {
    getVisualDatabasePanel().closeDatabase();
  }

  public void buttonsInit()
  {
  }

  public void addDatabase(Database theDatabase)
  {
    getVisualDatabasePanel().addDatabase(theDatabase);
  }

  public boolean alreadyOpen(String databaseName)
  {
    return getVisualDatabasePanel().alreadyOpen(databaseName);
  }

  public void setDatabase(Database theDatabase){
    setSelectedDatabase(theDatabase);
  }

  /**
   * A null database only clears the name label and stops there, because setCurrentHistory and
   * enableHistory both need a database.
   */
  public void setSelectedDatabase(Database theDatabase)
  {
    selectedDatabase = theDatabase;
    labelsInit();
    if (selectedDatabase == null)
      return;
    setCurrentHistory();
    textArea.requestFocus();
  }

  public void labelsInit()
  {
     nameLabel.setText(selectedDatabase == null ? "" : selectedDatabase.getName());
  }

  /**
   * Back and forward are enabled only when the database reports history in that direction.
   */
  public void enableHistory()
  {
    backButton.setExitBorder();
    forwardButton.setExitBorder();
    backButton.setEnabled(selectedDatabase.hasBackHistory());
    forwardButton.setEnabled(selectedDatabase.hasForwardHistory());
  }

  /**
   * Unrun text typed earlier takes precedence: if the database holds SQL in progress, that text is
   * shown instead of the current history entry.
   */
  public void setCurrentHistory()
  {
    if (!checkForQueryInProgress())
      updateQueryPanels(selectedDatabase.getCurrentHistory());
  }

  /**
   * Does nothing when no database is selected, because getDomainConnection then returns null.
   */
  public void stopCurrentlyExecutingQuery()
  {
    if (getDomainConnection() != null)
      getDomainConnection().stopDataThread();
  }

  public void becameVisible()
  {
    textArea.requestFocus();
  }

  public void becameInvisible()
  {
    stopCurrentlyExecutingQuery();
  }

  public void back()
  {
    // Moving through history is not a run, so the parent editor is told that no extra statistics
    // are needed.
    setNeedMoreStats(false);

    QueryHistory ourHistoryData = null;

    textArea.setCaretPosition(0);
    // Drops the in-progress text so that leaving it does not bring it back later.
    selectedDatabase.setSqlInProgress("");

    // A false status means the text is not the last run's; the current entry is reset and shown,
    // and if the reset returns an entry, that entry is the result of this back step and the step
    // goes no further.
    if (!selectedDatabase.getCurrentQueryExecutionStatus())
    {
      selectedDatabase.setCurrentQueryExecutionStatus(true);
      ourHistoryData = selectedDatabase.resetCurrentHistory();
      updateQueryPanels(ourHistoryData);
    }
    // Any running batch is stopped before the panels are replaced.
    stopCurrentlyExecutingQuery();
    if (ourHistoryData == null)
      ourHistoryData = selectedDatabase.getBackHistory();
    if (ourHistoryData == null)
      return;
    updateQueryPanels(ourHistoryData);
  }

  public void forward()
  {
    setNeedMoreStats(false);

    QueryHistory ourHistoryData = null;
    textArea.setCaretPosition(0);
    selectedDatabase.setSqlInProgress("");

    // Unlike back, the reset entry is only displayed, and forward still steps to the next entry.
    if (!selectedDatabase.getCurrentQueryExecutionStatus())
    {
      selectedDatabase.setCurrentQueryExecutionStatus(true);
      updateQueryPanels(selectedDatabase.resetCurrentHistory());
    }
    stopCurrentlyExecutingQuery();
    ourHistoryData = selectedDatabase.getForwardHistory();
    if (ourHistoryData == null)
      return;
    updateQueryPanels(ourHistoryData);
  }

  /**
   * Returns true when in-progress SQL was put back into the text area, so callers skip loading a
   * history entry; the text area is cleared first either way.
   */
  public boolean checkForQueryInProgress()
  {
    boolean returnValue = false;

    textArea.setText("");
    enableHistory();
    if (selectedDatabase.getSqlInProgress().compareTo("") != 0)
    {
      textArea.setText(selectedDatabase.getSqlInProgress());
      databaseDataPanel.clearDataGrid();
      setStatusText("");
      returnValue = true;
    }
    return returnValue;
  }

  /**
   * Null clears the text, grid and status; an entry whose result container is null restores its
   * query, selection and status but clears the grid.
   */
  public void updateQueryPanels(QueryHistory historyData)
  {
    if (historyData == null)
    {
      textArea.setText("");
      databaseDataPanel.clearDataGrid();
      setStatusText("");
    }
    else
    {
      textArea.setText(historyData.getQuery());
      textArea.select(historyData.getLeftSideOfSelection(), historyData.getRighttSideOfSelection());
      QueryResult thisResult = historyData.getContainer();
      if (thisResult == null)
        databaseDataPanel.clearDataGrid();
      else
        databaseDataPanel.setDataUsingPassedResultSet(thisResult);
      setStatusText(historyData.getStatus());
    }

    enableHistory();
  }

  public DatabaseSession getDomainConnection()
  {
    if (selectedDatabase != null)
      return selectedDatabase.getDomainConnection();
    else
      return null;
  }

  /**
   * The action command of each popup item is the text that autoText_actionPerformed inserts.
   */
  public void showAutoTextPopup()
  {
    ActionListener al = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            autoText_actionPerformed(e);
        }
    };

    JPopupMenu jpi = selectedDatabase.getAutoTextPopup(al);
    try
    {
        jpi.show(autoTextButton, 0, 0);
    }
    catch(RuntimeException e)
    {
        return;
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  /**
   * With an empty selection this inserts at the caret. Example: a selection from 5 to 8 replaced
   * by "FROM " removes three characters and puts the caret at 10.
   */
  public void replaceAutoText(String autoText)
  {
    int selStart = textArea.getSelectionStart();
    int selEnd   = textArea.getSelectionEnd();

    textArea.replaceRange(autoText, selStart, selEnd);
    textArea.setCaretPosition(selStart + autoText.length());
    textArea.requestFocus();
  }

  void autoText_actionPerformed(ActionEvent e)
  {
    String autoText = e.getActionCommand();
    // A space is added so the next word can be typed straight after the inserted text.
    replaceAutoText(autoText + " ");
  }

  public void showPopupScript()
  {
    // Registers this panel as the menu's receiver before the script submenu is shown; the menu has
    // to be a DatabasePopupMenu for the cast.
    DomainPopupMenu selectedMenuSet = selectedDatabase.getMenu();
    selectedMenuSet.setMenuReceiver(this);
    JPopupMenu jp = ((DatabasePopupMenu)selectedMenuSet).getPopupSQLScripts();
    try{
        jp.show(scriptButton, 0, 0);
    }
    catch(RuntimeException e)
    {
        return;
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  public Database getSelectedDatabase()
  {
      return selectedDatabase;
  }

  /**
   * Statements are kept in the order StatementFinder yields them, and executeSQL later reads the
   * Stack with elements(), which lists them first to last rather than in stack order.
   */
  public Stack getQueryStrings()
  {
    String tmpStatements = textArea.getText();

    Stack queryStrings = new Stack();
    String tstring;

    StatementFinder sqlStmt = new StatementFinder(new StringBufferInputStream(tmpStatements));

    for (tstring = sqlStmt.nextStatement(); tstring != null; tstring = sqlStmt.nextStatement())
      queryStrings.addElement(tstring);

    return queryStrings;
  }

  /**
   * The parent edit panel has to be a DatabaseEditor, or the cast fails.
   */
  public void setNeedMoreStats(boolean value)
  {
    ((DatabaseEditor) getParentEditPanel()).setNeedMoreStats(value);
  }

  public void executeSQL(){

    // A run asks for statistics, unlike back and forward, which turn them off.
    setNeedMoreStats(true);

    // If the text is not the last run's, the current history entry is reset before the run.
    if (!selectedDatabase.getCurrentQueryExecutionStatus())
      selectedDatabase.resetCurrentHistory();

    stopCurrentlyExecutingQuery();

    Vector sqlStatements = getQueryStrings();

    // Exit if there are no statements
    if (sqlStatements.size() == 0)
      return;

    // The wait cursor is set only when there is at least one statement to run.
    waitCursor();

    //initialize information used by executeOneSQLAtATime
    stmtNo = 0;
    // These fields carry state from one statement's callback to the next, so they have to start
    // fresh for each batch.
    enumSqlStatements = sqlStatements.elements();
    prevQueryChangedTree = false;
    semicolonPosition = 0;
    numberOfNewLines = 0;
    totalBatchCompileTime = 0L;
    totalBatchExecuteTime = 0L;
    numberOfRows = 0;

    // Starts only the first statement; each later one is started from dataFetchThreadStopped.
    executeOneSQLAtATime();

    textArea.requestFocus();
    // The cursor is restored as soon as the first dispatch returns.
    defaultCursor();
  }

  /**
   * Each call starts one statement and highlights its span in the text; when none remain, it ends
   * the batch with reason 4.
   */
  public void executeOneSQLAtATime()
  {
    //The whole text of the SQL area
    String sqlTextAreaString = textArea.getText();
    int sqlTextAreaLength = sqlTextAreaString.length();
    String eachSqlStatement;

    try {
      if (enumSqlStatements.hasMoreElements()) {
        //  grab next statement in string
        eachSqlStatement = (String) enumSqlStatements.nextElement();
        //  remember whether any statement so far changes the tree
        if (!prevQueryChangedTree)
          prevQueryChangedTree = didTreeChange(eachSqlStatement);
        // The scan pairs the nth statement with the nth ';'-ended span of the text, starting where
        // the previous scan stopped.
        prevSemicolonPosition = semicolonPosition;
        //  Find the end of the statement, counting the new lines on the way
        char c = sqlTextAreaString.charAt(semicolonPosition++);
        // Example: for the text a; then a newline then b; (length 5), the first call scans from 0
        // to 2 and selects "a;". The second scans from 2 to 5, counting one newline, and selects
        // the newline and "b;".
        while (c != ';' && semicolonPosition != sqlTextAreaLength)
        {
          if (c == '\n')
            numberOfNewLines++;
          c = sqlTextAreaString.charAt(semicolonPosition++);
        }
        // The span from the previous end to just past the ';' is selected so the running statement
        // is highlighted.
        textArea.setCaretPosition(prevSemicolonPosition + 1);
        textArea.select(prevSemicolonPosition, semicolonPosition);
        // Counted before it runs: an update count calls back at once and starts the next statement.
        ++stmtNo;
        //  Fill the grid with the results of a query.
        databaseDataPanel.fillPanelFromQuery(selectedDatabase, getStatusBar(), eachSqlStatement, sqlTextAreaString, null);
      }
      else
        cleanUpAfterQueryExecution(4);
    }
    catch(Exception e){
      // stmtNo is 1-based and is the failing statement's number, because it is incremented as each
      // statement starts.
      setStatusText("Processing stopped, error in statement number " + Integer.toString(stmtNo) + ".");
      // On failure the batch stops here: the tree is refreshed if a statement looked like DDL, the
      // database's history is cleaned up and the grid is cleared, and cleanUpAfterQueryExecution
      // is not called.
      new ErrorDialog(getFrame(), e);
      if (prevQueryChangedTree)
        getVisualDatabasePanel().refreshDatabase(selectedDatabase);
      selectedDatabase.cleanupHistoryAfterError();
      databaseDataPanel.clearDataGrid();
    }
  }

  // stopReason 4 means the statement finished normally
  public void dataFetchThreadStopped(int stopReason, String sql, QueryResult container, String status)
  {
    // Called when a statement's fetch ends; a history entry is built for each statement, and the
    // connection must still be present because its timings and makeHistory are used.
    QueryHistory historyData = getDomainConnection().makeHistory(sql, container, status);
    addToBatchCompileTime(getDomainConnection().getCompileTime());
    addToBatchExecuteTime(getDomainConnection().getExecuteTime());
    // Rows are summed across the batch, and a statement with no container adds nothing.
    if (container != null)
      numberOfRows += container.getRowCount();
    // Only the final statement, or a stop with reason 3, is stored in history, with the whole
    // batch's totals as its status and that statement's span as its selection.
    if (!enumSqlStatements.hasMoreElements() || stopReason == 3)
    {
      String stopQueryString = "";
      historyData.selectionRange(prevSemicolonPosition, semicolonPosition);
      if (stopReason != 4)
        stopQueryString = " Query execution stopped";
      historyData.setStatus(getBatchTimeString() + stopQueryString);
      selectedDatabase.addHistory(historyData);
    }
    // Reason 4 chains to the next statement, which ends the batch if none remain; any other reason
    // ends the batch at once.
    if (stopReason == 4)
      executeOneSQLAtATime();
    else{
      cleanUpAfterQueryExecution(stopReason);
    }
  }

  public void addToBatchCompileTime(long compileTime)
  {
    totalBatchCompileTime = totalBatchCompileTime + compileTime;
  };

  public void addToBatchExecuteTime(long executeTime)
  {
    totalBatchExecuteTime = totalBatchExecuteTime + executeTime;
  };

  /**
   * Example: 3 rows, compile 1500 and execute 250 give " Total Rows: 3 Total Timing: Compile =
   * 1.5, Execute = 0.25 (seconds). ".
   */
  public String getBatchTimeString()
  {
    return " Total Rows: " + numberOfRows + " Total Timing: Compile = " + (totalBatchCompileTime / 1000.0) + ", Execute = " + (totalBatchExecuteTime / 1000.0) + " (seconds). ";
  }

  /**
   * Runs once per batch, after the last statement or a stop: it turns autocommit back on,
   * refreshes the tree if any statement looked like DDL, and shows the totals.
   */
  public void cleanUpAfterQueryExecution(int stopReason){
    try{
      String stopQueryString = "";
      enableHistory();

      getDomainConnection().setAutoCommit(true);

      if (prevQueryChangedTree)
        getVisualDatabasePanel().refreshDatabase(selectedDatabase);

      if (stopReason != 4)
        stopQueryString = " Query execution stopped";
      setStatusText(getBatchTimeString() + stopQueryString);
    }
    catch(Exception e){
      new ErrorDialog(getFrame(), e);
    }
  }

  /**
   * A case-insensitive substring test for create, drop or alter anywhere in the statement; for
   * example, "Drop table T" returns true.
   */
  public boolean didTreeChange(String statement){
    if (statement.toLowerCase().indexOf("create") != -1)
      return true;
    if (statement.toLowerCase().indexOf("drop") != -1)
      return true;
    if (statement.toLowerCase().indexOf("alter") != -1)
      return true;
    return false;
  }

  /**
   * Cancelling the dialog leaves everything as it was; otherwise fileNew clears the editor and its
   * history view before the file is read.
   */
  public void fileOpen()
  {
    FileDialog f = new FileDialog(getFrame(), "Open", FileDialog.LOAD);
    f.setDirectory(getLastPath());
    f.setFile(null);
    f.show();
    if (f.getFile() == null)
      return;
    fileNew();
    scriptDirectory = f.getDirectory();
    setLastPath(scriptDirectory);
    scriptFile = f.getFile();

    File fd = new File(scriptDirectory, scriptFile);
    try{
      FileInputStream     fi = new FileInputStream(fd);
      DataInputStream     di = new DataInputStream(fi);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      textArea.setText("");
      long max = fd.length();

      // Reads exactly as many bytes as the file's length, then decodes them with the platform
      // default charset.
      for (int i = 0; i < max; i++)
        baos.write(di.readByte());

      String temp = baos.toString();

      textArea.setText(temp);
      fi.close();
    }catch (Exception e){
      e.printStackTrace();
    }
    getTopWindow().setEnabled(true);
  }

  /**
   * Returns false on cancel and keeps the current file name and directory; otherwise it stores the
   * choice for fileSave and as the last path.
   */
  public boolean getSaveFile()
  {
    FileDialog f = new FileDialog(getFrame(), "Save", FileDialog.SAVE);
    f.setDirectory(scriptDirectory);
    f.show();
    if (f.getFile() == null)
      return false;
    // The chosen file name is kept exactly as entered.
    String temp = f.getFile();
    scriptFile = temp;
    scriptDirectory = f.getDirectory();
    setLastPath(scriptDirectory);
    return true;
  }

  public void fileSaveAs()
  {
    if (getSaveFile())
      fileSave();
  }

  public void fileSave()
  {
    try
    {
      // The dialog is shown only when no file name is set yet, and a cancel there ends the save
      // without writing.
      if (scriptFile == null && !getSaveFile())
        return;

      String temp = textArea.getText();
      File fd     = new File(scriptDirectory, scriptFile);
      FileOutputStream fo = new FileOutputStream(fd);
      DataOutputStream dO = new DataOutputStream(fo);
      String tempString = new String();
      int max = temp.length();
      // oldchar starts as a character other than '\r', so a newline at the very start also gets a
      // '\r'.
      char mychar, oldchar = 'x';

      // Each lone LF becomes CRLF and existing CRLF pairs are kept: a, LF, b is written as a, CR,
      // LF, b, while a, CR, LF, b is written unchanged.
      for (int i = 0; i < max; i++)
      {
        mychar = temp.charAt(i);
        if (mychar == '\n' && oldchar != '\r')
          tempString += '\r';
        tempString += mychar;
        oldchar = mychar;
      }
      // The text is encoded with the platform's default charset, as fileOpen decodes it.
      dO.write(tempString.getBytes());
      fo.close();
    }catch (Exception e){
      e.printStackTrace();
      new ErrorDialog(getFrame(), e);
    }
  }

  /**
   * Adds a null history entry, which updateQueryPanels shows as an empty editor, grid and status,
   * and forgets the file name so the next save asks for one.
   */
  public void fileNew()
  {
    textArea.setText("");
    selectedDatabase.addHistory(null);
    updateQueryPanels(null);
    scriptDirectory = getLastPath();
    scriptFile = null;
    textArea.requestFocus();
  }

  /**
   * Called on each typed key: the text is stored as in-progress SQL, and if the execution status
   * is set, an entry holding the text with no result is pushed onto back history and the grid and
   * status are cleared.
   */
  public void updateQueryWindow()
  {
    selectedDatabase.setSqlInProgress(textArea.getText());
    if (selectedDatabase.getCurrentQueryExecutionStatus())
    {
      selectedDatabase.addToBackHistory(getDomainConnection().makeHistory( textArea.getText(), null, null));
      databaseDataPanel.clearDataGrid();
      setStatusText("");
      enableHistory();
    }
  }

  void executeButton_actionPerformed(ActionEvent e)
  {
    executeSQL();
  }

  void scriptButton_actionPerformed(ActionEvent e)
  {
    showPopupScript();
  }

  void backButton_actionPerformed(ActionEvent e)
  {
    back();
  }

  void forwardButton_actionPerformed(ActionEvent e)
  {
    forward();
  }

  void clearButton_actionPerformed(ActionEvent e)
  {
    fileNew();
  }

  /**
   * Passes the check box state to the parent editor, which has to be a DatabaseEditor.
   */
  void useStatisticsCheckBox_itemStateChanged(ItemEvent e)
  {
    ((DatabaseEditor) getParentEditPanel()).setUseStatistics(useStatisticsCheckBox.isSelected());
  }

  void autoTextButton_actionPerformed(ActionEvent e)
  {
    showAutoTextPopup();
  }

  void textArea_keyTyped(KeyEvent e)
  {
    updateQueryWindow();
  }

  public String getStatementText(){
    return textArea.getText();
  }

  public void setStatementText(String statementText){
    textArea.setText(statementText);
  }

  /**
   * Pressing Ctrl+E runs the whole text as a batch, checked when the key is released.
   */
  void textArea_keyReleased(KeyEvent event) {
    if ((event.getKeyCode() == KeyEvent.VK_E) & event.isControlDown()){
      executeSQL();
    }
  }
}
