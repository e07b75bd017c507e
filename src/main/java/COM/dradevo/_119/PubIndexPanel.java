/*
 * Edit panel with one labelled combo box for choosing which table index a PubIndex points to.
 * setPubIndex fills the combo with the available indexes and enables it only while the PubIndex is
 * unsaved. Each newly selected item is written into the PubIndex, and the visual database panel is
 * then repainted.
 */
package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PubIndexPanel extends EditPanel {
  PubIndex pubIndex;
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  DomainComboBox domainsComboBox = new DomainComboBox();

  public PubIndexPanel() {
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
  public void setPubIndex(PubIndex p) {
    pubIndex = p;
    // A null PubIndex leaves the combo's previous items in place and skips enabling.
    if (pubIndex == null)
      return;

    domainsComboBox.setDomains(pubIndex.getAvailableIndexes());
    setEnabled();
  }
  public PubIndex getPubIndex() {
    return pubIndex;
  }
  public void setEnabled() {
    // Needs pubIndex to be set, since it is dereferenced without a check.
    domainsComboBox.setEnabled(!pubIndex.isSaved());
  }
  public void setSelectedIndex() {
    // Every item in the combo box must be a TableIndex, or this cast throws.
    pubIndex.setIndex((TableIndex) domainsComboBox.getSelectedDomain());
    getVisualDatabasePanel().repaint();
  }

  void domainsComboBox_itemStateChanged(ItemEvent e) {
    // Only SELECTED events act, so the DESELECTED event that comes with a change does not write an
    // index.
    if (e.getStateChange() == ItemEvent.SELECTED)
      setSelectedIndex();
  }
}
