/*
 * Edits four storage settings of a table: minimum record size, page size, page reserve size and
 * initial pages. Each setting is a row panel with its own grid, holding a fixed-width label in
 * column 0 and a widening field in column 1. A vertical flow layout stacks the rows. setTable
 * copies the table's values into the fields, and saveProperties copies the field text back. After
 * either call, the fields are editable only while no table is set or the table is not yet saved.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TablePropertiesPanel extends EditPanel {
  Table selectedTable;

  JLabel jLabel1 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  EditField minRecSizeText = new EditField();
  EditField pageSizeText = new EditField();
  EditField pageReserveSizeText = new EditField();
  EditField initialPagesText = new EditField();
  JPanel pageResSizePanel = new JPanel();
  JPanel pageSizePanel = new JPanel();
  JPanel minRecSizePanel = new JPanel();
  JPanel initialPagesPanel = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  public TablePropertiesPanel() {
    try {
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    minRecSizePanel.setLayout(gridBagLayout1);
    pageSizePanel.setLayout(gridBagLayout2);
    pageResSizePanel.setLayout(gridBagLayout3);
    initialPagesPanel.setLayout(gridBagLayout4);
    jLabel5.setText("Min. Record Size:");
    // Every label gets the same 125 pixel width so the fields line up, because each row is laid
    // out by a separate grid.
    jLabel5.setPreferredSize(new Dimension(125, 15));
    jLabel6.setText("Page Size:");
    jLabel6.setPreferredSize(new Dimension(125, 15));
    jLabel7.setText("Page Reserve Size:");
    jLabel7.setPreferredSize(new Dimension(125, 15));
    jLabel1.setText("Initial Pages");
    jLabel1.setPreferredSize(new Dimension(125, 15));
    this.add(minRecSizePanel, null);
    minRecSizePanel.add(jLabel5, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // A weightx of 1.0 gives the field all width left after the label, and HORIZONTAL fill
    // stretches it across that width.
    minRecSizePanel.add(minRecSizeText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(pageSizePanel, null);
    pageSizePanel.add(jLabel6, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pageSizePanel.add(pageSizeText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(pageResSizePanel, null);
    pageResSizePanel.add(jLabel7, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pageResSizePanel.add(pageReserveSizeText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(initialPagesPanel, null);
    initialPagesPanel.add(jLabel1, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    initialPagesPanel.add(initialPagesText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Empty hook that the constructor runs right after jbInit.
   */
  public void postInit() {
  }

  public void setTable(Table newTable) {
    selectedTable = newTable;

    // A null table is stored, but the fields keep their previous text and editable state.
    if (selectedTable == null) {
      return;
    }

    minRecSizeText.setText(selectedTable.getMinimumRecordSize());
    pageSizeText.setText(selectedTable.getPageSize());
    pageReserveSizeText.setText(selectedTable.getPageReserveSize());
    initialPagesText.setText(selectedTable.getInitialPages());
    // Locks the fields if the new table is already saved.
    updateEditable();
  }

  public void becameVisible() {
    minRecSizeText.requestFocus();
  }

  public void saveProperties() {
    // Requires a table from setTable; the field text is passed back unparsed.
    selectedTable.setMinimumRecordSize(minRecSizeText.getText());
    selectedTable.setPageSize(pageSizeText.getText());
    selectedTable.setPageReserveSize(pageReserveSizeText.getText());
    selectedTable.setInitialPages(initialPagesText.getText());

    // Re-checks isSaved, so the fields lock if the table now counts as saved.
    updateEditable();
  }

  private void updateEditable() {
    boolean editable = true;

    // Example: a saved table makes all four fields read-only, while a new table or no table leaves
    // them editable.
    if ((selectedTable != null) &&
         selectedTable.isSaved())
      editable = false;

    minRecSizeText.setEditable(editable);
    pageSizeText.setEditable(editable);
    pageReserveSizeText.setEditable(editable);
    initialPagesText.setEditable(editable);
  }
}
