/*
 * Table model that lists publication tables by name and where clause, adding a Where column after
 * the inherited column names.
 */
package COM.dradevo._119;

import java.util.Vector;

public class WhereColumnsModel extends DomainTable {

  public void initialize () {
    super.initialize();
  }

  public Vector getColumnNames () {
    Vector columnNames = super.getColumnNames();
    columnNames.addElement ("Where");
    return columnNames;
  }

  public Object[] getNewRow (DbObject domain) {
    // Each row's domain must be a PubTable, or the cast throws ClassCastException.
    PubTable item = (PubTable) domain;
    return new Object[] {
             item.getName(), // name
             item.getWhere() // where clause
    };
  }
}
