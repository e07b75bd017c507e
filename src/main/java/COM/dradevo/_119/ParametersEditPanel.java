/*
 * Edits a publication's name, schema and parameter list, and reports edits to the enclosing
 * publication panel. setSelectedPublication loads a publication into the name field, the schema
 * combo and the parameters table, and enables the add and delete buttons. Button clicks, Enter on
 * a button, and the ColumnEditing calls newColumn and deleteColumn all end in newParameter or
 * deleteParameter. Those methods mark the tabbed publication panel as edited and then change the
 * table. ok and becameInvisible stop table editing before they commit anything.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.BasicSingletonContainer;

import com.inprise.jbcl.control.StatusBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableColumnModel;

/**
 * Edits the parameters of the selected Publication as rows of columnsPanel. newColumn and deleteColumn
 * are routed to the parameter operations.
 */
public class ParametersEditPanel extends EditPanel implements ColumnEditing {

	/**
	 * Publication being edited. It is null until setSelectedPublication receives a non-null value,
	 * and ok and setEdits(true) expect it to be set.
	 */
	Publication selectedPublication;

	BasicSingletonContainer selectedPublicationContainer = new BasicSingletonContainer();
    
    ImageIcon plusIcon = ImageResources.getPlus(this);
    ImageIcon minusIcon = ImageResources.getMinus(this);
    
	JPanel publicationPanel = new JPanel();
	JPanel topPublicationPanel = new JPanel();	
	/**
	 * Table of the publication's parameters. Its column model supplies the headers that
	 * initColumnWidths looks up by name.
	 */
	ColumnsPanel columnsPanel = new ColumnsPanel(this, new ParametersDataModel(false));
	JPanel parametersPanel = new JPanel();

	BorderLayout borderLayout5 = new BorderLayout();
	XYLayout xYLayout2 = new XYLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	
	JLabel jLabel1 = new JLabel();	
	HoverButton buttonNewParameter = new HoverButton();
	HoverButton buttonDeleteParameter = new HoverButton();
	NameFieldPanel domainNamePanel = new NameFieldPanel();
	SchemaComboBox schemaCombo = new SchemaComboBox();
	JLabel schemaNameLabel = new JLabel();

	/**
	 * initColumnWidths needs the table that jbInit has laid out. A failure in either step is
	 * printed, and the panel stays partly built.
	 */
	public ParametersEditPanel() {
		try
		{
            jbInit();
            initColumnWidths();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		
		publicationPanel.setLayout(gridBagLayout2);
		parametersPanel.setLayout(borderLayout5);
		topPublicationPanel.setLayout(xYLayout2);
		jLabel1.setText("Parameters:");
		buttonNewParameter.setText("jButton1");
		buttonNewParameter.setIcon(plusIcon);
		buttonNewParameter.setLabel("");
		buttonNewParameter.setToolTipText("Create a new parameter.");
		buttonNewParameter.addKeyListener(
			new java.awt.event.KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					buttonNewParameter_keyPressed(e);
				}		
			});
		buttonNewParameter.addActionListener(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					buttonNewParameter_actionPerformed(e);
				}
			});		
		buttonDeleteParameter.setText("jButton2");
		buttonDeleteParameter.setIcon(minusIcon);
		buttonDeleteParameter.setLabel("");
		buttonDeleteParameter.setToolTipText("Delete the selected parameter.");
		schemaNameLabel.setText("Schema:");
		schemaNameLabel.setSize(new Dimension(100, 15));
		buttonDeleteParameter.addKeyListener(
			new java.awt.event.KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					buttonDeleteParameter_keyPressed(e);
				}		
			});
		buttonDeleteParameter.addActionListener(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					buttonDeleteParameter_actionPerformed(e);
				}
			});
		this.add(publicationPanel, BorderLayout.CENTER);
		// The top panel sits in row 0 and fills only horizontally, with a 5-pixel gap below it.
		// The parameters panel in row 1 takes all extra space in both directions.
		publicationPanel.add(topPublicationPanel,         new GridBagConstraints2(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
		publicationPanel.add(parametersPanel,         new GridBagConstraints2(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		parametersPanel.add(columnsPanel, BorderLayout.CENTER);
		// XYLayout uses absolute positions. The two 20x20 buttons sit side by side at x 75 and 95,
		// just after the label. The name field is at the top and the schema row is near y 37.
		topPublicationPanel.add(jLabel1, new XYConstraints(0, 81, -1, -1));
        topPublicationPanel.add(buttonNewParameter, new XYConstraints(75, 78, 20, 20));
        topPublicationPanel.add(buttonDeleteParameter, new XYConstraints(95, 78, 20, 20));
        topPublicationPanel.add(domainNamePanel, new XYConstraints(1,7,357,21));
        topPublicationPanel.add(schemaCombo, new XYConstraints(101, 37, 257, 19));
        topPublicationPanel.add(schemaNameLabel, new XYConstraints(0, 39, 52, -1));		
	}
    
    /**
     * Each column is found by its header text. The standard Swing column model throws
     * IllegalArgumentException for an unknown header, which the constructor's catch then prints.
     */
    private void initColumnWidths()
    {
    	TableColumnModel tcm = columnsPanel.getColumnModel();
        tcm.getColumn(tcm.getColumnIndex("Name")).setPreferredWidth(120);
        tcm.getColumn(tcm.getColumnIndex("Type")).setPreferredWidth(100);
        tcm.getColumn(tcm.getColumnIndex("Class")).setPreferredWidth(75);
        tcm.getColumn(tcm.getColumnIndex("Length")).setPreferredWidth(50);
        tcm.getColumn(tcm.getColumnIndex("Precision")).setPreferredWidth(70);
        tcm.getColumn(tcm.getColumnIndex("Scale")).setPreferredWidth(50);
        tcm.getColumn(tcm.getColumnIndex("Default")).setPreferredWidth(60);
    }
    
    /**
     * Resolved through getVisualDatabasePanel on every call, so this panel must already be
     * attached to that hierarchy when a parameter is added or deleted.
     */
    private PublicationPanel tabbedPublicationPanel() {
        return getVisualDatabasePanel().getTabbedPublicationPanel();
    }
  
    /**
     * The publication panel is flagged as edited before the table changes.
     */
    public void newParameter() {
        tabbedPublicationPanel().setEdits(true);
		columnsPanel.newColumn();
	}
	
    public void deleteParameter()
    {
        tabbedPublicationPanel().setEdits(true);
    	columnsPanel.deleteColumn();
    }
    
    public void deletePublication()
    {
    }
    
	/**
	 * Ends table edits first so that the columns panel holds the final cell values. Only then is
	 * the name field committed.
	 */
	public void saveParametersInformation() throws Exception
	{
		columnsPanel.endEdits();
		saveChangedPublication();
	}
	
	public void saveChangedPublication()
	{
		domainNamePanel.ok();
	}
	
	/**
	 * A null publication only clears the field. The name field, schema combo, table and buttons
	 * keep their previous contents. The combo is given the publication before populate, so the
	 * list is filled for that publication.
	 */
	public void setSelectedPublication(Publication pub)
    {
        selectedPublication = pub;
        if(selectedPublication != null)
        {
            domainNamePanel.setDomain(selectedPublication);     
            schemaCombo.setSchemaItem(selectedPublication);
            schemaCombo.populate();
			columnsPanel.setColumnHolderAndColumns(selectedPublication);
    		buttonNewParameter.setEnabled(true);
    		buttonDeleteParameter.setEnabled(true);
        }
    }
    
    /**
     * Focusing and selecting the whole name lets typing replace it at once.
     */
    public void becameVisible()
    {
    	domainNamePanel.requestFocus();
    	domainNamePanel.selectAll();
    }
    
    /**
     * The flag goes to the table as well. Only a publication that is currently saved is moved to
     * the changed status. With edits false the publication is never read, so null is fine in that
     * case.
     */
    public void setEdits(boolean edits) {
    	super.setEdits(edits);
        columnsPanel.setEdits(edits);
    	if(edits && (selectedPublication.isSaved())) {
        	selectedPublication.setStatusChanged();
        }
    }
    
    /**
     * Returns null when there is no parent. Otherwise the parent is cast to TabbedEditPanel, so
     * any other parent type throws ClassCastException.
     */
    public StatusBar getStatusBar() {
        EditPanel ep = getParentEditPanel();
        if(ep == null)
        {
	        return null;
        }
        else
        {
	        return((TabbedEditPanel) ep).getStatusBar();
        }
	}
	
   	/**
   	 * Table editing is stopped even when no publication is selected. The name is committed only
   	 * when a publication exists, and any failure from saveChangedPublication is printed rather
   	 * than thrown.
   	 */
   	public void becameInvisible() {
    	columnsPanel.stopEditing();
    	if(selectedPublication == null) {
    		return;
        }
    	domainNamePanel.ok();
    	try {
    		saveChangedPublication();
    	} 
    	catch (Exception ex) {
    		ex.printStackTrace();
    	}        
	}

    void buttonDeleteParameter_actionPerformed(ActionEvent e) {
    	deleteParameter();
    }

    void buttonNewParameter_actionPerformed(ActionEvent e) {
    	newParameter();
        tabbedPublicationPanel().setEdits(true);
    }
    
    /**
     * Enter on the focused button runs the click handler with a null event, which the handler
     * never reads.
     */
    void buttonNewParameter_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            buttonNewParameter_actionPerformed(null);
        }
    }
    
    void buttonDeleteParameter_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            buttonDeleteParameter_actionPerformed(null);
        }
    }
    
    /**
     * Order matters: pending cell edits are ended first, then the publication renumbers its
     * columns, and only then does the base ok run.
     */
    public boolean ok() {
        columnsPanel.stopEditing();
        selectedPublication.updateColumnNumbers();
        return super.ok();
    }
    
	/**
	 * ColumnEditing entry point. It takes the same path as the plus button, including flagging the
	 * publication panel as edited.
	 */
	public void newColumn() {
		newParameter();
	}
	  
    public void deleteColumn()
    {
    	deleteParameter();
    }
}
