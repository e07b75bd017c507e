package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that chooses which stored statement a PubStoredStatement refers to. Only SELECTED item events act.
 */
public class PubStoredStatementEditPanel extends EditPanel {
  PubStoredStatement pubStoredStatement;
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  DomainComboBox domainsComboBox = new DomainComboBox();

  public PubStoredStatementEditPanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    setLayout(verticalFlowLayout1);
    jPanel2.setLayout(borderLayout2);
    jLabel1.setText("Name:");
    jLabel1.setPreferredSize(new Dimension(100, 15));
    domainsComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        domainsComboBox_itemStateChanged(e);
      }
    });
    add(jPanel2, null);
    jPanel2.add(jLabel1, BorderLayout.WEST);
    jPanel2.add(domainsComboBox, BorderLayout.CENTER);
  }
  public void setPubStoredStatement(PubStoredStatement p) {
    pubStoredStatement = p;
    // A null argument only stores null. setEnabled would then throw.
    if (pubStoredStatement == null)
      return;

    domainsComboBox.setDomains(pubStoredStatement.getAvailableStoredStatements());
    domainsComboBox.setSelectedItem(pubStoredStatement.getStoredStatement());
    // Writes the object's current statement back and repaints the diagram. The combo box selection
    // is set to that statement above.
    setSelectedStoredStatement(pubStoredStatement.getStoredStatement());
    setEnabled();
  }
  public PubStoredStatement getPubStoredStatement() {
    return pubStoredStatement;
  }
  public void setEnabled() {
    // Unlike the index panel, the choice is editable only while the item is newly added.
    domainsComboBox.setEnabled(pubStoredStatement.isAdded());
  }
  public void setSelectedStoredStatement(StoredStatementObject v) {
    pubStoredStatement.setStoredStatement(v);
    getVisualDatabasePanel().repaint();
  }
  public void setSelectedStoredStatement() {
    // Every item in the combo box must be a StoredStatementObject for this cast.
    setSelectedStoredStatement((StoredStatementObject) domainsComboBox.getSelectedDomain());
  }

  void domainsComboBox_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED)
      setSelectedStoredStatement();
  }
}
