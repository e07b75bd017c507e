package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Key tab of the key editor: name, key type, columns and, for a foreign key, the referenced key.
 */
public class KeyEditPanel extends EditPanel {
  TableKey key;

  NameFieldPanel domainNamePanel = new NameFieldPanel();
  ColumnTypePanel typePanel = new ColumnTypePanel();
  ColumnsChoicePanel columnsSelectedPanel = new ColumnsChoicePanel();
  ColumnsUsedPanel columnsUsedPanel = new ColumnsUsedPanel();
  ForeignKeyPanel foreignKeyPanel = new ForeignKeyPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

  public KeyEditPanel() {
    try {
      jbInit();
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
    add(foreignKeyPanel, null);
  }

  /**
   * A new key chooses its columns and referenced key; a saved one shows them. The foreign key part
   * is shown by the type panel, through showForeignKeyPanel, once this panel is attached to it.
   */
  public void setKey(TableKey k) {
    key = k;
    domainNamePanel.setDomain(key);
    // Detached while it fills its list, the type panel does not write list items into the key.
    typePanel.setKeyEditPanel(null);
    typePanel.setColumnUser(key);
    columnsUsedPanel.setColumnUser(key);
    columnsSelectedPanel.setColumnHolder(key.getTable());
    columnsSelectedPanel.setColumnUser(key);
    foreignKeyPanel.setColumnHolder(key.getTable());
    foreignKeyPanel.setNewKey(key);
    if (key.isAdded()) {
      // setTablesList removes the SYS tables from the vector it is given.
      foreignKeyPanel.setTablesList((Vector)key.getDatabase().getTables().clone());
    }
    foreignKeyPanel.setEnabled(key.isAdded());
    columnsSelectedPanel.setVisible(key.isAdded());
    columnsUsedPanel.setVisible(key.isSaved());
    typePanel.setKeyEditPanel(this);
  }

  public void showForeignKeyPanel(boolean show) {
    foreignKeyPanel.setVisible(show);
    revalidate();
  }

  public void newPrimaryKey() {
    typePanel.setSelectedItem("Primary Key");
  }

  public void becameVisible() {
    domainNamePanel.requestFocus();
  }

  /**
   * Writes name, type, columns and referenced key back into the key.
   */
  public void saveColumnsInformation() {
    domainNamePanel.ok();
    key.setType(typePanel.getType());
    TableNode selectedColumns = columnsSelectedPanel.getSelectedColumnHolders(key);
    if (selectedColumns != null)
      key.setColumnNumbers(selectedColumns.getColumns());
    if (Index.FOREIGN_KEY.equals(key.getType()))
      key.setReferencedKey(foreignKeyPanel.getSelectedKey());
  }
}
