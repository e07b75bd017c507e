/*
 * Lets the user pick, for the foreign key being edited, the table and the primary or unique key it
 * references. setTablesList fills the combo box. Choosing a table runs
 * jCombo_table_itemStateChanged, which loads that table's eligible keys through setKeysList, and
 * choosing a key in the list stores it as newKey's referenced key. The combo index is used
 * directly as an index into tablesVec, so both must keep the same order. setKeysList reads newKey,
 * so setNewKey must run before a table is chosen. setEnabled(false) swaps the editors for
 * read-only labels that setNewKey and setTableName fill.
 */
package COM.dradevo._119;

import borland.jbcl.layout.GridBagConstraints2;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ForeignKeyPanel extends JPanel {

  /**
   * Shown as the only list entry when a table has no eligible keys; getSelectedKey returns null
   * for it because it is not a TableKey.
   */
  static final String NO_KEYS_MESSAGE = "No primary or unique keys.";

  /**
   * Source of the columns listed in the jPop_srcCols popup.
   */
  TableNode columnHolder;
  /**
   * Foreign key being edited; it receives the key chosen in the list as its referenced key, and
   * setKeysList marks it valid or invalid.
   */
  TableKey newKey;

  /**
   * Holds the tables in the same order as the combo box items, so a combo index selects the
   * matching Table here.
   */
  Vector tablesVec = new Vector();  // of type Table

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JComboBox jCombo_table = new JComboBox();
  JLabel jLabel_table = new JLabel();
  JLabel jLabel_keys1 = new JLabel();
  JScrollPane jScroll_keys = new JScrollPane();
  JList jList_keys = new JList();
  JLabel jLabel_keys2 = new JLabel();
  JLabel jLabel_tableName = new JLabel();
  JLabel jLabel_key = new JLabel();
  JLabel jLabel_keyName = new JLabel();
  ImageResources imageAccess = new ImageResources(null);
  ImageIcon srcColsIcon = new ImageIcon(imageAccess.getTable(this));
  JPopupMenu jPop_srcCols = new JPopupMenu();


  /**
   * Any failure while building the components is printed, which leaves a partly built panel
   * instead of throwing.
   */
  public ForeignKeyPanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    jCombo_table.setPreferredSize(new Dimension(50, 22));
    jCombo_table.setMinimumSize(new Dimension(50, 22));
    jCombo_table.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jCombo_table_itemStateChanged(e);
      }
    });
    jLabel_table.setText("Foreign Table:");
    jLabel_table.setPreferredSize(new Dimension(100, 15));
    jLabel_table.setMinimumSize(new Dimension(100, 15));
    jLabel_keys1.setText("Primary and");
    jLabel_keys1.setPreferredSize(new Dimension(100, 15));
    jLabel_keys1.setMinimumSize(new Dimension(100, 15));
    jScroll_keys.setPreferredSize(new Dimension(50, 75));
    jScroll_keys.setMinimumSize(new Dimension(50, 75));
    jLabel_keys2.setText("Unique Keys:");
    jList_keys.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        jList_keys_valueChanged(e);
      }
    });
    // Column 0 holds the captions and column 1 the editors: row 2 is the table, and the key list
    // spans rows 3 and 4 so its two-line caption sits beside it.
    this.setLayout(gridBagLayout1);
    this.add(jCombo_table,
             new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0
                                     , GridBagConstraints2.CENTER, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel_table,
             new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0
                                     , GridBagConstraints2.WEST, GridBagConstraints2.NONE, new Insets(6, 0, 0, 0), 0, 0));
    this.add(jLabel_keys1,
             new GridBagConstraints2(0, 3, 1, 1, 0.0, 0.0
                                     , GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE, new Insets(6, 0, 0, 0), 0, 0));
    this.add(jScroll_keys,
             new GridBagConstraints2(1, 3, 1, 2, 1.0, 0.5
                                     , GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    jScroll_keys.getViewport().add(jList_keys, null);
    this.add(jLabel_keys2,
             new GridBagConstraints2(0, 4, 1, 1, 0.0, 0.0
                                     , GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jLabel_key.setText("Referenced Key:");
    jList_keys.setCellRenderer(new KeyListCellRenderer());
    // Single selection, because a foreign key references exactly one key.
    jList_keys.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Rebuilds the popup on each call, so entries from an earlier holder are dropped even when the
   * new holder is null. Each column becomes an item such as "ID (INTEGER)" for a column named ID
   * whose type prints as INTEGER.
   */
  public void setColumnHolder(TableNode columnHolder) {
    this.columnHolder = columnHolder;
    jPop_srcCols = new JPopupMenu();
    if (this.columnHolder == null) return;
    Vector cols = this.columnHolder.getColumns();
    for (int i = 0; i < cols.size(); i++) {
      Column col = (Column)cols.elementAt(i);
      jPop_srcCols.add(
          new StringBuffer(String.valueOf(col.getName())).append(" (")
          .append(col.getType()).append(")").toString());
    }
  }

  /**
   * Fills the read-only labels with the referenced key's table name and key name, stopping at the
   * first missing link and leaving the labels unchanged.
   */
  public void setNewKey(TableKey key) {
    this.newKey = key;
    if (newKey == null) return;
    TableKey refKey = newKey.getReferencedKey();
    if (refKey == null) return;
    DbObject t = refKey.getTable();
    if (t == null) return;
    jLabel_tableName.setText(t.getName());
    jLabel_keyName.setText(refKey.getName());
  }

  // also sets the keys to be the primary and unique keys of the specified table
  public void setKeysList(Table table) {
    jList_keys.clearSelection();
    // Works on a copy, so the removals below don't change the table's own key list.
    Vector keys = (Vector)table.getKeys().clone();
    // Removing at i and then decrementing i makes the loop recheck the element that shifted into
    // slot i. Example: keys [Primary Key of newKey's own table, Foreign Key, Unique Key] leave
    // only the Unique Key.
    for (int i = 0; i < keys.size(); i++) {
      TableKey k = (TableKey)keys.elementAt(i);
      String type = k.getType();
      if (!(type.equals("Primary Key") || type.equals("Unique Key"))) { // remove all keys that are neither primary nor unique
        keys.removeElementAt(i--);
      }
      else {
        // The primary key of the table that owns newKey is dropped, so the key cannot reference
        // its own table's primary key; unique keys of that table stay.
        if (type.equals("Primary Key") && k.getTable() == newKey.getTable()) {
          keys.removeElementAt(i--);
        }
      }
    }
    // With nothing left, the message is shown in place of keys and newKey is flagged invalid;
    // otherwise it is flagged valid.
    if (keys.size() == 0) {
      keys.addElement(NO_KEYS_MESSAGE);
      newKey.setValid(false);
    }
    else {
      newKey.setValid(true);
    }

    jList_keys.setListData(keys);
  }

  public void setSelectedKey(TableKey key) {
    if (key == null) return;
    // setSelectedValue matches the key against the list entries with equals and scrolls the match
    // into view.
    jList_keys.setSelectedValue(key, true);
  }

  /**
   * Keeps the given vector itself, not a copy, and removes tables of schema SYS from it, so the
   * caller's vector loses them too. The remaining names are then added to the combo box in the
   * same order, which keeps combo index and tablesVec index aligned.
   */
  public void setTablesList(Vector tablesVec) {
    this.tablesVec = tablesVec;
    if (jCombo_table.getItemCount() > 0) jCombo_table.removeAllItems();
    Table t1 = null;
    for (int i = 0; i < this.tablesVec.size(); i++) {
      t1 = (Table)this.tablesVec.elementAt(i);
      if (t1.getSchemaName().equals("SYS")) {
        this.tablesVec.removeElement(t1);
        // Stepping i back makes the loop check the table that moved into slot i after the removal.
        i--;
      }
    }

    for (int i = 0; i < this.tablesVec.size(); i++) {
      t1 = (Table)this.tablesVec.elementAt(i);
      jCombo_table.addItem(t1.getName());
    }
  }

  // also sets the keys to be the primary and unique keys of the specified table
  void jCombo_table_itemStateChanged(ItemEvent e) {
    // The list is emptied first so no stale keys stay visible. For a selected table its eligible
    // keys are loaded and the first row is selected; through the list listener, that row becomes
    // newKey's referenced key when newKey has been added.
    jList_keys.setListData(new Vector());
    if (jCombo_table.getItemCount() > 0 && tablesVec.size() > 0) {
      int idx = jCombo_table.getSelectedIndex();
      if (idx >= 0) {
        Table t1 = (Table)tablesVec.elementAt(idx);
        setKeysList(t1);
        jList_keys.setSelectedIndex(0);
      }
    }
  }

  /**
   * Null when nothing is chosen; otherwise the table at the same index in tablesVec.
   */
  public Table getSelectedTable() {
    int idx = jCombo_table.getSelectedIndex();
    if (idx < 0) return null;
    return (Table)tablesVec.elementAt(idx);
  }

  /**
   * Null both when nothing is selected and when the placeholder message is the selected entry.
   */
  public TableKey getSelectedKey() {
    Object obj = jList_keys.getSelectedValue();
    if (obj == null) return null;
    if (!(obj instanceof TableKey)) return null;
    return (TableKey)obj;
  }

  public TableNode getSelectedColumnHolders() {
    new TableNode();
    return null;
  }

  /**
   * setSelectedItem matches the name among the combo items, and a changed selection makes the item
   * listener reload the key list. The label keeps the name for the read-only layout.
   */
  public void setTableName(String tName) {
    if (tName == null) return;
    jCombo_table.setSelectedItem(tName);
    jLabel_tableName.setText(tName);
  }

  // disabling removes comboboxes and adds label fields
  public void setEnabled(boolean e) {
    // Components are swapped rather than only disabled: the labels take the grid cells the editors
    // held, column 1 row 2 for the table and rows 3 to 4 for the key.
    if (!e) {
      remove(jLabel_keys1);
      remove(jLabel_keys2);
      remove(jCombo_table);
      remove(jScroll_keys);

      this.add(jLabel_tableName,
               new GridBagConstraints2(1, 2, 1, 1, 0.0, 0.0
                                       , GridBagConstraints2.CENTER, GridBagConstraints2.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0));
      this.add(jLabel_key,
               new GridBagConstraints2(0, 3, 1, 1, 0.0, 1.0
                                       , GridBagConstraints2.NORTHWEST, GridBagConstraints2.NONE, new Insets(6, 0, 0, 0), 0, 0));
      this.add(jLabel_keyName,
               new GridBagConstraints2(1, 3, 1, 2, 1.0, 1.0
                                       , GridBagConstraints2.NORTH, GridBagConstraints2.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0));
    }
    else {
      // The read-only labels are removed first, and then the captions and editors go back into the
      // cells they held before.
      remove(jLabel_tableName);
      remove(jLabel_key);
      remove(jLabel_keyName);

      this.add(jLabel_keys1,
               new GridBagConstraints2(0, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints2.NORTHWEST, GridBagConstraints2.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0));
      this.add(jLabel_keys2,
               new GridBagConstraints2(0, 4, 1, 1, 0.0, 0.0
                                       , GridBagConstraints2.NORTHWEST, GridBagConstraints2.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      this.add(jCombo_table,
               new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0
                                       , GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(6, 0, 0, 0), 0, 0));
      this.add(jScroll_keys,
               new GridBagConstraints2(1, 3, 1, 2, 1.0, 0.5
                                       , GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    }
  }

  // can override to assert restrictions:  keys cannot be null, etc.
  void jList_keys_valueChanged(ListSelectionEvent e) {
    // Events that are still adjusting are ignored, so the key is stored once per finished
    // selection; an empty list needs no handling.
    if (e.getValueIsAdjusting()) return;
    if (jList_keys.getModel().getSize() < 1) return;
    // An emptied selection is replaced by the first row, so while the list has rows some entry
    // stays selected.
    if (jList_keys.getSelectedIndex() < 0) {
      jList_keys.setSelectedIndex(0);
    }
    Object key = jList_keys.getSelectedValue();
    Vector cols = null;
    // Only a real TableKey is stored, never the placeholder message, and only while newKey has
    // been added.
    if (key instanceof TableKey && newKey != null && newKey.isAdded()) {
      TableKey k = (TableKey)key;
      cols = k.getColumnObjects();
      newKey.setReferencedKey(k);
    }
    else {
      cols = new Vector();
    }
  }

  /**
   * Each time the panel is shown for an added newKey, the keys of the selected table are reloaded,
   * which refreshes both the list and newKey's validity.
   */
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    if (!visible) return;
    if (newKey.isAdded()) {
      Table t = getSelectedTable();
      if (t != null) {
        setKeysList(t);
      }
    }
  }
}
