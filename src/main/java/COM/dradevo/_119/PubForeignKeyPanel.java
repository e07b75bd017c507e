/*
 * Edits one publication foreign key in two tabs: a Name combo box and an SQL tab. setPubForeignKey
 * fills the combo with the keys the entry may use and sets the edit flag. Picking a key writes it
 * into the entry and repaints the diagram. ok saves through the domain connection and then adds
 * the key to its parent table, while cancel marks the entry deleted and takes it out of the UI.
 * New and delete requests from the menu or toolbar go to the visual database panel.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tabbed editor for one publication foreign key: which key it is, then its SQL.
 */
public class PubForeignKeyPanel extends TabbedPanelWithOkCancel implements PubForeignKeyMenuReceiver {
  /**
   * The entry being edited. The combo handler, cancel and saveToDisk all read it.
   */
  PubForeignKey pubForeignKey;
  JPanel pubForeignKeyEditPanel = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  DomainComboBox domainsComboBox = new DomainComboBox();
  StatementsEditPanel statementsEditPanel = new StatementsEditPanel();

  public PubForeignKeyPanel() {
    try {
      // jbInit builds the inherited tabbed frame before postInit adds tabs to it. An exception
      // here is only printed.
      jbInit();
      postInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    super.jbInit();
  }

  public void postInit() {
    pubForeignKeyEditPanel.setLayout(new BorderLayout());
    jPanel2.setLayout(new BorderLayout());
    jLabel1.setText("Name:");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    domainsComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        domainsComboBox_itemStateChanged(e);
      }
    });
    pubForeignKeyEditPanel.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jLabel1, BorderLayout.WEST);
    jPanel2.add(domainsComboBox, BorderLayout.CENTER);
    addTab("Publication Foreign Key", pubForeignKeyEditPanel);
    addTab("SQL", statementsEditPanel);
  }

  /**
   * The key can be chosen until the entry is saved.
   */
  public void setPubForeignKey(PubForeignKey key) {
    pubForeignKey = key;
    if (pubForeignKey == null) return;
    domainsComboBox.setDomains(pubForeignKey.getAvailableForeignKeys());
    domainsComboBox.setEnabled(!pubForeignKey.isSaved());
    statementsEditPanel.setDomain(pubForeignKey);
    // A freshly added entry starts with pending edits, so OK and Cancel act on it.
    setEdits(pubForeignKey.isAdded());
  }

  void domainsComboBox_itemStateChanged(ItemEvent e) {
    // Only SELECTED events act. The DESELECTED event that comes with a change is ignored, so the
    // key is set once for each pick.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      pubForeignKey.setForeignKey((ForeignKey) domainsComboBox.getSelectedDomain());
      // The repaint makes the diagram show the newly chosen key.
      getVisualDatabasePanel().repaint();
    }
  }

  public ImageIcon getToolBarIcon() {
    return ImageResources.getLargeKey(this);
  }

  public void newPubForeignKey() {
    getVisualDatabasePanel().newPubForeignKey();
  }

  public void deletePubForeignKey() {
    getVisualDatabasePanel().deletePubForeignKey();
  }

  public DbObject getToolBarDomain() {
    return pubForeignKey;
  }

  public void toolBarDelete() {
    deletePubForeignKey();
  }

  public boolean hasEdits() {
    // An entry that is not added has nothing pending, so the flag is cleared before it is
    // returned.
    if (pubForeignKey != null && pubForeignKey.isNotAdded()) setEdits(false);
    return edits;
  }

  /**
   * Cancel discards the new foreign key entry.
   */
  public void cancel() {
    setEdits(false);
    pubForeignKey.setStatusDeleted();
    getVisualDatabasePanel().deletePubForeignKeyFromUI();
  }

  public boolean ok() {
    if (save()) {
      // Binds the entry again so the combo box and the edit flag match the saved state.
      setPubForeignKey(pubForeignKey);
      return true;
    }
    // A failed save keeps the edits pending so the user can retry or cancel.
    setEdits(true);
    return false;
  }

  public boolean save() {
    return saveToDisk();
  }

  public boolean saveToDisk() {
    try {
      getDomainConnection().saveDomain(pubForeignKey);
      // Runs only after the database write succeeds. PubTable.addKey marks the key explicit,
      // included and saved before listing it.
      pubForeignKey.getParent().addKey(pubForeignKey);
      setEdits(false);
      return true;
    } catch (Exception e) {
      // The failure is shown to the user and reported as false, so ok keeps the edits.
      new ErrorDialog(getFrame(), e);
      return false;
    }
  }
}
