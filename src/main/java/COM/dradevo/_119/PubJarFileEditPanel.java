/*
 * Binds a combo box to one PubJarFile. setPubJarFile fills the combo with the jar files the entry
 * may use and selects its current one. It then writes that jar file back, repaints the diagram,
 * and allows changes only while the entry is newly added. Later SELECTED events from the combo
 * write the chosen jar file into the entry.
 */
package COM.dradevo._119;

import borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that chooses which jar file a PubJarFile refers to. Only SELECTED item events act.
 */
public class PubJarFileEditPanel extends EditPanel {
  PubJarFile pubJarFile;
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  DomainComboBox domainsComboBox = new DomainComboBox();

  public PubJarFileEditPanel() {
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
  public void setPubJarFile(PubJarFile p) {
    pubJarFile = p;
    if (pubJarFile == null)
      return;
    domainsComboBox.setDomains(pubJarFile.getAvailableJarFiles());
    // Selecting the item may itself fire SELECTED, which calls setSelectedJarFile.
    domainsComboBox.setSelectedItem(pubJarFile.getJarFile());
    // Writes the current jar file back and repaints, whether or not the combo fired an event.
    setSelectedJarFile(pubJarFile.getJarFile());
    // setEnabled reads pubJarFile, so it is called only after the null check.
    setEnabled();
  }
  public PubJarFile getPubJarFile() {
    return pubJarFile;
  }
  public void setEnabled() {
    // The choice is editable only while the item is newly added.
    domainsComboBox.setEnabled(pubJarFile.isAdded());
  }
  public void setSelectedJarFile(JarFile j) {
    // Needs a bound entry. Each combo event passes through here.
    pubJarFile.setJarFile(j);
    getVisualDatabasePanel().repaint();
  }

  void domainsComboBox_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED)
      setSelectedJarFile((JarFile) domainsComboBox.getSelectedDomain());
  }
}
