package COM.dradevo._119;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Chooses one of a list of domain objects, shown by name.
 */
public class DomainComboBox extends JComboBox {
  public DomainComboBox() {
  }

  /**
   * Replaces the items without firing an item event, so listeners hear only the user's choices.
   * The first item is shown selected.
   */
  public void setDomains(Vector domains) {
    setModel(domains == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(domains.toArray()));
  }

  public DbObject getSelectedDomain() {
    return (DbObject)getSelectedItem();
  }
}
