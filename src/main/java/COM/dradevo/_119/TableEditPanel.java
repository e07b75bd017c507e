/*
 * Edits one Table's name, schema and columns in a grid-bag form. setDomain and setSelectedTable
 * load the table into the name panel, the schema combo and ColumnsPanel. They set the edit flag
 * from whether the table reports isAdded. The plus and minus buttons, and Insert and Delete
 * pressed on either button, add or remove columns through ColumnsPanel. ok and save flush column
 * edits and commit the name field, then write the table through the DatabaseSession of the table's
 * Database. cancel either deletes an added table or reverts a changed one. The edit flag is kept
 * by the superclass; setEdits also mirrors it to ColumnsPanel and moves a saved table to changed
 * status.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.model.MatrixModelEvent;

import com.inprise.jbcl.control.FieldControl;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableEditPanel extends EditPanel
  implements ColumnEditing,DataFetchListener
{

  Table
    selectedTable;

  /**
   * Every element must be a FieldControl, or the cast in fieldControlsRepaint throws
   * ClassCastException.
   */
  Vector
    fieldControls = new Vector();

  ImageIcon plusIcon
    = ImageResources.getPlus(this);

  ImageIcon minusIcon
    = ImageResources.getMinus(this);

  ColumnsPanel
    columnsPanel = new ColumnsPanel(this,new TableColumnsDataModel());

  JLabel jLabel_columns = new JLabel();

  HoverButton
	buttonNewColumn = new HoverButton();

  HoverButton buttonDeleteColumn = new HoverButton();

  JLabel jLabel_schema = new JLabel();

  SchemaComboBox schemaCombo = new SchemaComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  NameFieldPanel
	domainNamePanel = new NameFieldPanel(false);

  public TableEditPanel()
  {
	  try
	  {
		  jbInit();
		  postInit();
	  }
	  catch(Exception e)
	  {
		  e.printStackTrace();
	  }
  }

  public void jbInit() throws Exception
  {
	// Three grid columns: labels sit in column 0, and the name and schema fields span columns 1 to
	// 2. The new and delete buttons occupy columns 1 and 2 of row 2. The columns table spans all
	// three columns in row 3 with both weights 1.0, so it takes all extra space.
	this.setLayout(gridBagLayout1);

	jLabel_columns.setText("Columns:");
	jLabel_schema.setText("Schema:");

	buttonNewColumn.setMargin(new Insets(2,2,2,2));
	buttonNewColumn.setIcon(plusIcon);
	buttonNewColumn.setBorder(null);
	buttonNewColumn.setToolTipText("Create a new column.");
	buttonNewColumn.setFocusPainted(false);
	buttonNewColumn.addKeyListener(
		new KeyAdapter()
	{
		public void keyPressed(KeyEvent ke)
		{
			buttonNewColumn_keyPressed(ke);
		}
	});
	buttonNewColumn.addActionListener(
		new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			buttonNewColumn_actionPerformed(ae);
		}
	});

	buttonDeleteColumn.setMargin(new Insets(2,2,2,2));
	buttonDeleteColumn.setIcon(minusIcon);
	buttonDeleteColumn.setBorder(null);
	buttonDeleteColumn.setToolTipText("Delete the selected column.");
	buttonDeleteColumn.setFocusPainted(false);

//fields
	this.add(domainNamePanel.getLabel(), new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
			  ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
	this.add(domainNamePanel, new GridBagConstraints2(1, 0, 2, 1, 1.0, 0.0
	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));

	this.add(jLabel_schema, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0
			  ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
	this.add(schemaCombo, new GridBagConstraints2(1, 1, 2, 1, 1.0, 0.0
	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 6), 0, 0));

//columns
	this.add(jLabel_columns, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0
			  ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 3), 0, 0));
	this.add(buttonNewColumn, new GridBagConstraints2(1, 2, 1, 1, 0.0, 0.0
	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
	this.add(buttonDeleteColumn, new GridBagConstraints2(2, 2, 1, 1, 0.0, 0.0
	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));

	this.add(columnsPanel, new GridBagConstraints2(0, 3, 3, 1, 1.0, 1.0
	,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 6, 6, 6), 0, 0));

	buttonDeleteColumn.addKeyListener(
		new KeyAdapter()
	{
		public void keyPressed(KeyEvent ke)
		{
			buttonDeleteColumn_keyPressed(ke);
		}
	});
	buttonDeleteColumn.addActionListener(
		new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			buttonDeleteColumn_actionPerformed(ae);
		}
	});
  }

  public void postInit()
  {
	indexNamesListInit();

	TableColumnModel
	  columnModel = columnsPanel.getColumnModel();

	TableColumn
	  tableColumn = null;

			// Widths are found by header text. getColumnIndex throws IllegalArgumentException if
			// no column has that name, and the constructor's catch then prints it.
			columnModel.getColumn(columnModel.getColumnIndex("Name")).setPreferredWidth(100);
			columnModel.getColumn(columnModel.getColumnIndex("Type")).setPreferredWidth(100);
			columnModel.getColumn(columnModel.getColumnIndex("Nullable")).setPreferredWidth(60);
			columnModel.getColumn(columnModel.getColumnIndex("Class")).setPreferredWidth(75);

			columnModel.getColumn(columnModel.getColumnIndex("Length")).setPreferredWidth(50);
			columnModel.getColumn(columnModel.getColumnIndex("Precision")).setPreferredWidth(70);
			columnModel.getColumn(columnModel.getColumnIndex("Scale")).setPreferredWidth(50);
			columnModel.getColumn(columnModel.getColumnIndex("Default")).setPreferredWidth(50);
  }

  public void dataFetchThreadStopped(
	int itemsRead
	,String msg
	,QueryResult thread
	,String procedureId
	)
  {
  }

  public void setDomain(DbObject domain)
  {
    super.setDomain(domain);
    // domain must be a Table or null, or the cast throws.
    setSelectedTable((Table) domain);
  }

  public void setTable(Table table)
  {
	setDomain(table);
  }

  public void setSelectedTable(Table table)
  {
    // A null table is stored, but the fields and columns keep showing the previous table and the
    // buttons keep their state.
    selectedTable = table;
    if (selectedTable!=null)
	{
      domainNamePanel.setDomain(selectedTable);

      schemaCombo.setSchemaItem(selectedTable);
      schemaCombo.populate();

      columnsPanel.setColumnHolderAndColumns(selectedTable);

	  setEdits(selectedTable.isAdded());

	  buttonNewColumn.setEnabled(true);
	  buttonDeleteColumn.setEnabled(true);

	}
  }

  public void becameVisible()
  {
	  domainNamePanel.requestFocus();
	  domainNamePanel.selectAll();
  }

  public void becameInvisible()
  {
	  // Hiding the panel stops an open cell edit and commits the name field, so typed but
	  // unconfirmed values are kept.
	  columnsPanel.stopEditing();
	  domainNamePanel.ok();
  }

  public void indexNamesListInit()
  {
	  SpecialDomainField
		dataFetch = new SpecialDomainField();
	  dataFetch.setGetName();
  }

  public void listControlIndexColumnsInit()
  {
	  DomainAttribute
		dataFetch = new DomainAttribute();

	  dataFetch.setGetName();
  }

  /**
   * The parent edit panel must be a TableTabsEditPanel, or the cast throws.
   */
  public void refreshDataPanelIfNecessary()
  {
    ((TableTabsEditPanel)getParentEditPanel()).refreshDataPanels();
  }

  public void exportColumnHolder()
  {
    getVisualDatabasePanel().exportColumnHolder();
  }

  public void importColumnHolder()
  {
    getVisualDatabasePanel().importColumnHolder();
    // selectedTable is checked first because getDomainConnection dereferences it. The data panels
    // are refreshed only when both a table and a session exist.
    if(selectedTable!=null &&
	   getDomainConnection()!=null)
    {
      refreshDataPanelIfNecessary();
    }
  }

  public DatabaseSession getDomainConnection()
  {
    // Needs a selected table, or this throws NullPointerException.
    return selectedTable.getDatabase().getDomainConnection();
  }

  void buttonSave_actionPerformed(ActionEvent e)
  {
    save();
  }

  private TableTabsEditPanel tabbedTablePanel()
  {
    return getVisualDatabasePanel()
            .getTabbedTablePanel();
  }

  public boolean ok()
  {
	// Open cell edits are stopped and column numbers updated before save writes the table. A
	// failed save leaves the flag set.
	columnsPanel.stopEditing();
	selectedTable.updateColumnNumbers();
	if(save())
	{
		setEdits(false);
		return true;
	}
	else
	{
		setEdits(true);
		return false;
	}
  }

  public void cancel()
  {
	// An added table is marked deleted and removed from the UI. A changed table has its status
	// reverted and is reloaded into the tabbed table panel. A saved, unchanged table is left as it
	// is.
	if(selectedTable.isAdded())
	{
	  selectedTable.setStatusDeleted();
	  getVisualDatabasePanel().deleteTableFromUI();
	}
	else if(selectedTable.isChanged())
	{
	  selectedTable.revertChangedStatus();
	  tabbedTablePanel().setTable(selectedTable);
	}

	// The edit flag is cleared only when the table reports isNew; otherwise it keeps its current
	// value.
	if(!selectedTable.isNew()) return;

	setEdits(false);
  }

  public boolean save()
  {
	// If ending the column edits throws, the status text is cleared, the error is shown and
	// nothing is written. Otherwise the name field is committed before saveToDisk writes the
	// table.
	setStatusText("Saving...");
	try
	{
	  columnsPanel.endEdits();
	}
	catch(Exception ex)
	{
	  setStatusText("");
	  new ErrorDialog(getFrame(),ex);
	  return false;
	}

	saveChangedTable();

	boolean saved = saveToDisk();

	setStatusText("");

	return saved;
  }

  public boolean saveToDisk()
  {
	try
	{
	  getDomainConnection().saveTable(selectedTable);
	  setEdits(false);
	  // Reloading the same table refreshes the name, schema and columns from it. It also resets
	  // the edit flag from isAdded.
	  setSelectedTable(selectedTable);
	  return true;
	}
	catch(Exception e)
	{
	  // On failure the exception goes to ErrorDialog, and the edit flag is left as it was.
	  new ErrorDialog(getFrame(),e);
	  return false;
	}
  }


  public void saveChangedTable()
  {
    domainNamePanel.ok();
  }

  public boolean hasEdits()
  {
    // Pending column edits are flushed first. The not-added reset runs before the columns check,
    // so columns with edits always leave the flag set.
    endEdits();

	if(selectedTable!=null
	   && selectedTable.isNotAdded())
	  setEdits(false);

	if(	columnsPanel.hasEdits() )
	  setEdits(true);

	return edits;
  }

  public void setEdits(boolean value)
  {
	super.setEdits(value);
	columnsPanel.setEdits(value);

	// Setting the flag on a saved table moves it to changed status, which cancel can later revert.
	// setEdits(true) therefore needs a selected table, while setEdits(false) does not.
	if(value && selectedTable.isSaved())
	{
		selectedTable.setStatusChanged();
	}
  }

  public boolean isAdded()
  {
	// With no table selected, this reports false.
	if(selectedTable!=null)
      return selectedTable.isAdded();

	return false;
  }

  public void deleteTable()
  {
	// Column edits are flushed and the flag cleared before the visual panel deletes the table.
	endEdits();
	setEdits(false);
    getVisualDatabasePanel().deleteTable();
  }

  public void newColumn()
  {
	// The flag is set on the enclosing tabbed table panel before the new row is added.
	tabbedTablePanel().setEdits(true);

	columnsPanel.newColumn();
  }

  public void newIndex()
  {
    setEdits(true);
  }

  public void newCheck()
  {
	setEdits(true);
  }

  /**
   * Deletion runs only while more than one column exists, so a table always keeps at least one
   * column. With a single column the call does nothing.
   */
  public void deleteColumn()
  {
	//delete the selected columns from the ui
	if(columnsPanel.getColumns().size()>1)

	  columnsPanel.deleteColumn();
  }

  public void fieldControlsRepaint()
  {
	Enumeration
	  enumeration = fieldControls.elements();

	while(enumeration.hasMoreElements())
	{
	  FieldControl
		item = (FieldControl)enumeration.nextElement();
	  item.repaint();
	}
  }

  public void endEdits()
  {
	try
   	{
	  // Unlike in save, a failure here is only printed, and callers carry on as if the edits had
	  // ended.
	  columnsPanel.endEdits();
    }
   	catch(Exception ex)
   	{
    	ex.printStackTrace();
    }
  }
  void keysContainer_modelContentChanged(MatrixModelEvent e)
  {
	// Any content change in the keys model marks the panel edited.
	this.setEdits(true);
  }

  void keysContainer_modelStructureChanged(MatrixModelEvent e)
  {
    switch(e.getChange())
	{
	  default:
	  break;
	}
  }



  void buttonNewColumn_actionPerformed(ActionEvent e)
  {
    newColumn();
  }

  void buttonDeleteColumn_actionPerformed(ActionEvent e)
  {
    deleteColumn();
  }

  void buttonNewColumn_keyPressed(KeyEvent e)
  {
	// Insert acts as a click on new column and Delete as a click on delete column. Passing a null
	// event works because both handlers ignore their argument.
	if(e.getKeyCode()==KeyEvent.VK_INSERT)
	  buttonNewColumn_actionPerformed(null);
	else if(e.getKeyCode()==KeyEvent.VK_DELETE)
	  buttonDeleteColumn_actionPerformed(null);

  }

  void buttonDeleteColumn_keyPressed(KeyEvent e)
  {
	// Same key mapping as buttonNewColumn_keyPressed, so both shortcuts work whichever of the two
	// buttons has focus.
	if(e.getKeyCode()==KeyEvent.VK_INSERT)
	  buttonNewColumn_actionPerformed(null);
	else if(e.getKeyCode()==KeyEvent.VK_DELETE)
	  buttonDeleteColumn_actionPerformed(null);
  }
}
