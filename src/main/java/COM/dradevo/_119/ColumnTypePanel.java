/*
 * A labelled combo box for choosing the type of a column. setColumnUser clears the list, refills
 * it from the column user's types and reselects the column's current type. It enables the box only
 * when the column user reports isAdded. Once a key edit panel is attached, each selection change
 * writes the chosen type back into an added column user and shows the foreign key panel only for
 * "Foreign Key". setKeyEditPanel runs that handler at once so the foreign key panel matches the
 * selection already shown.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColumnTypePanel extends JPanel {
  KeyEditPanel keyEditPanel;
  ColumnList columnUser;

  JLabel jLabel1 = new JLabel();
  /**
   * The initial item stays only until setColumnUser is called, because that method empties the
   * list before filling it.
   */
  JComboBox typesComboBox = new JComboBox(new String[] {
    "type1"});
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public ColumnTypePanel() {
    this(null);
  }
  /**
   * With a null parent, postInit skips setColumnUser, so the box keeps its initial item and stays
   * enabled.
   */
  public ColumnTypePanel(ColumnList parent) {
    super();
    columnUser = parent;
    try {
      jbInit();
      // postInit runs after jbInit, so the listener and layout exist before the list is filled.
      postInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    jLabel1.setText("Type:");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    typesComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        typesComboBox_itemStateChanged(e);
      }
    });
    this.setLayout(gridBagLayout1);
    this.add(jLabel1, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints2.WEST, GridBagConstraints2.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(typesComboBox, new GridBagConstraints2(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints2.CENTER, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }
  public void postInit() {
    if(columnUser != null) setColumnUser(columnUser);
  }

  public String getType() {
    return (String)typesComboBox.getSelectedItem();
  }
  public void setSelectedItem(Object type) {
    typesComboBox.setSelectedItem(type);
  }
  public void setColumnUser(ColumnList parent) {
    columnUser = parent;

    if(typesComboBox.getItemCount() > 0) {
      typesComboBox.removeAllItems();
    }
    // Disabling comes before the null check, so a null column user leaves an empty, disabled box.
    typesComboBox.setEnabled(false);
    if(columnUser == null) return;
    // Read before the list is filled: adding the first item selects it, and an attached key edit
    // panel writes that selection back into the column user.
    String currType = columnUser.getType();
    String[] rows = columnUser.getTypes();
    for(int i = 0; i < rows.length; i++) {
      typesComboBox.addItem(rows[i]);
    }
    // A non-editable JComboBox ignores an item that is not in its list, so an unknown current type
    // leaves the first added item selected.
    typesComboBox.setSelectedItem(currType);
    // Columns not yet added show their type read-only.
    if(columnUser.isAdded()) typesComboBox.setEnabled(true);
  }
  public void setKeyEditPanel(KeyEditPanel parent) {
    keyEditPanel = parent;
    // The handler never reads its event, so a null event just brings the foreign key panel in line
    // with the current selection.
    typesComboBox_itemStateChanged(null);

  }
  void typesComboBox_itemStateChanged(ItemEvent e) {
    // Without a key edit panel, selection changes are not written back to the column user either.
    if(keyEditPanel == null) return;
    if(columnUser != null && columnUser.isAdded()){
      String selected = (String)typesComboBox.getSelectedItem();
      if(selected != null) columnUser.setType(selected);
    }
    if(typesComboBox.getSelectedItem()== "Foreign Key")
    {
       keyEditPanel.showForeignKeyPanel(true);
    }
    else{
      keyEditPanel.showForeignKeyPanel(false);
    }
  }
}
