/*
 * Domain table model that adds an "Included" column, reported as Boolean so it is shown as a
 * checkbox. Edits to that column are written into the row's Includable domain before the
 * superclass stores the value.
 */
package COM.dradevo._119;

import java.util.Vector;

import javax.swing.event.ListSelectionEvent;

public class IncludedDomainsModel extends DomainTable {
  /**
   * Row indexes in this array are read-only; while it is null, no row can be edited.
   */
  int[] primaryKeyCols;

  public IncludedDomainsModel() {
  }

  public Vector getColumnNames() {
    Vector names = super.getColumnNames();
    names.addElement("Included");
    return names;
  }
  public Object[] getNewRow(DbObject domain) {
    // Every domain must implement Includable, or this cast throws ClassCastException.
    Includable dom = (Includable)domain;
    return new Object[] {domain.getName(), new Boolean(dom.getIncluded())};
  }
  public boolean isCellEditable(int row, int col) {
    // Only column 1 can be edited. Example: with primaryKeyCols {0, 2}, row 1 is editable and rows
    // 0 and 2 are not.
    if(col != 1 || primaryKeyCols == null) return false;
    boolean pk = false;
    for(int i = 0; i < primaryKeyCols.length; i++) {
      if(row == primaryKeyCols[i]) pk = true;
    }
    return !pk;
  }

  public Class getColumnClass(int colIndex) {
    if(colIndex == 1) {
      return (new Boolean(true)).getClass();
    }
    return super.getColumnClass(colIndex);
  }
  public void valueChanged(ListSelectionEvent e) {
    super.valueChanged(e);
  }

  public void setValueAt(Object value, int row, int column) {
    // A disabled model drops the edit completely, so the domain is not updated either.
    if(!isEnabled()) return;
    if(column == 1)
      ((Includable)domains.elementAt(row)).setIncluded(((Boolean)value).booleanValue());
    super.setValueAt(value, row, column);
  }

  public void setDomains(Vector newDoms) {
    primaryKeyCols = null;
    super.setDomains(newDoms);
  }
}
