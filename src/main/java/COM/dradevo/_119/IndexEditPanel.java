package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class IndexEditPanel extends EditPanel {
  // data
  TableIndex index;

  // ui
  EmptyBorder emptyBorder = new EmptyBorder(5, 5, 5, 5);
  NameFieldPanel domainNamePanel = new NameFieldPanel();
  ColumnsChoicePanel columnsSelectedPanel = new ColumnsChoicePanel();
  ColumnTypePanel typePanel = new ColumnTypePanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  ColumnsUsedPanel columnsUsedPanel = new ColumnsUsedPanel();
  /**
   * Exceptions from setup are printed, not thrown, so a partly built panel is still returned.
   */
  public IndexEditPanel() {
    super();
    try {
      jbInit();
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    verticalFlowLayout1.setVerticalFill(false);
    verticalFlowLayout1.setHorizontalFill(true);
    verticalFlowLayout1.setVgap(6);
    domainNamePanel.setLabelSize(new Dimension(97, 15));
    setLayout(verticalFlowLayout1);
    add(domainNamePanel, null);
    add(typePanel, null);
    add(columnsSelectedPanel, null);
    add(columnsUsedPanel, null);
  }

  /**
   * Starts from an empty TableIndex, so index is set before any caller supplies one.
   */
  public void postInit() {
    // make us valid
    setIndex( new TableIndex() );
  }

  public void becameVisible() {
    // help set the focus where it should be automatically
    domainNamePanel.requestFocus();

    // index stays null only if jbInit threw before postInit ran.
    if (index == null) return;

    // need to check src panel or dest panel
    if (index.isSaved())
      columnsUsedPanel.repaintTable();

    else
      columnsSelectedPanel.repaintTable();
  }

  public void newPrimaryKey() {
    typePanel.setSelectedItem("Primary Key");
  }

  /**
   * Null is replaced by a fresh TableIndex, so the panel always edits an object. Which column panel
   * shows follows isAdded and isSaved.
   */
  public void setIndex(TableIndex i) {
    index = i;

    // can't edit null indexes
    if (index == null)
      index = new TableIndex();

    // fill in the UI components
    domainNamePanel.setDomain(index);
    typePanel.setColumnUser(index);
    columnsUsedPanel.setColumnUser(index);

    // set the selected columns on
    setColumnHolder(index.getTable());

    columnsSelectedPanel.setVisible( index.isAdded() );
    columnsUsedPanel.setVisible( index.isSaved() );
  }

  /**
   * Without a table the selected-columns panel is left as it was.
   */
  public void setColumnHolder(TableNode table) {
    // we can't do this without a table
    if (table == null)
      return;

    columnsSelectedPanel.setColumnHolder(table);
    columnsSelectedPanel.setColumnUser(index);
  }

  public void setEdits(boolean b) {
    // intentionally does nothing
  }

  /**
   * Writes the UI state back into index. Column numbers stay unchanged when no selection comes
   * back.
   */
  public void saveColumnsInformation() {

    // set the domain name
    domainNamePanel.ok();

    // set the type
    index.setType( typePanel.getType() );

    // set the key/index fields (there can be none!)
    TableNode selectedColumns = null;
    if (selectedColumns == null)
      selectedColumns = columnsSelectedPanel.getSelectedColumnHolders( index );

    // nothing selected
    if (selectedColumns == null)
      return;

    index.setColumnNumbers( selectedColumns.getColumns() );
  }

}
