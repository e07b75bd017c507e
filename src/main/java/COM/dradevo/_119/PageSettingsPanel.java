/*
 * Edits a table index's page size and initial page count in two labelled rows stacked vertically.
 * initializeUI copies both values from the index into the fields, and saveProperties writes the
 * field text back; both then call setFieldsEditable, which makes the fields read-only once the
 * index reports that it is saved.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;
import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for editing a TableIndex's page size and initial pages. Both fields become read-only once the
 * properties are saved.
 */
public class PageSettingsPanel extends EditPanel {
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  EditField initialPagesText = new EditField();
  JPanel initialPagesPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel6 = new JLabel();
  EditField pageSizeText = new EditField();
  JPanel pageSizePanel = new JPanel();
  public PageSettingsPanel() {
    try  {
      jbInit();
      postInit();
    }
    catch (Exception e)  {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    initialPagesPanel.setLayout(gridBagLayout4);
    jLabel6.setText("Page Size:");
    jLabel6.setPreferredSize(new Dimension(100, 15));
    jLabel6.setMinimumSize(new Dimension(100, 15));
    pageSizePanel.setLayout(gridBagLayout2);
    this.setLayout(verticalFlowLayout1);
    // Integer.MAX_VALUE in both dimensions, so the panel places no limit on its own growth.
    this.setMaximumSize(new Dimension(2147483647, 2147483647));
    jLabel1.setText("Initial Pages");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    jLabel1.setMinimumSize(new Dimension(100, 15));
    this.add(pageSizePanel, null);
    // Each row puts a label of fixed preferred width in column 0 and a field in column 1 that
    // takes all the extra weight and stretches horizontally.
    pageSizePanel.add(jLabel6, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE, new Insets(0, 0, 0, 0), 0, 0));
    pageSizePanel.add(pageSizeText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints2.NORTH, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(initialPagesPanel, null);
    initialPagesPanel.add(jLabel1, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE, new Insets(0, 0, 0, 0), 0, 0));
    initialPagesPanel.add(initialPagesText, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints2.NORTH, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void postInit() {
  }

  public void setEdits(boolean enable) {
  }

  public void initializeUI(TableIndex p) {
    pageSizeText.setText(p.getPageSize());
    initialPagesText.setText(p.getInitialPages());
    setFieldsEditable(p);
  }

  public void saveProperties(TableIndex p) {
    // The raw field text is stored as is, with no trimming or checking here.
    p.setPageSize(pageSizeText.getText());
    p.setInitialPages(initialPagesText.getText());
    // Rechecking after the write means the fields lock as soon as the index reports itself as
    // saved.
    setFieldsEditable(p);
  }

  private void setFieldsEditable(TableIndex p) {
    boolean enable = true;
    // A null index leaves both fields editable.
    if (p != null && p.isSaved()) {
      // saved properties can no longer be edited
      enable = false;
    }
    pageSizeText.setEditable(enable);
    initialPagesText.setEditable(enable);
  }

}
