package COM.dradevo._119;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * Items tab of a publication: every object of the database the publication can hold, with an
 * Included check box. Ticking a box marks the publication edited; saveAvailableSelections then adds
 * the ticked objects to the publication and takes the others out.
 */
public class PubItemsEditPanel extends EditPanel {
  Publication pub;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  DomainTable itemsTable = new DomainTable() {
    public Vector getColumnNames() {
      Vector names = super.getColumnNames();
      names.addElement("Type");
      names.addElement("Included");
      return names;
    }
    public Object[] getNewRow(DbObject d) {
      String type = d instanceof Table ? "Table" : d instanceof View ? "View" : d instanceof Alias ? "Alias"
        : d instanceof JarFile ? "Jar File" : "Stored Statement";
      return new Object[] {d.getName(), type, new Boolean(d.isPublished())};
    }
    public boolean isCellEditable(int row, int col) {
      return col == 2;
    }
    public Class getColumnClass(int col) {
      return col == 2 ? Boolean.class : super.getColumnClass(col);
    }
    public void setValueAt(Object value, int row, int col) {
      super.setValueAt(value, row, col);
      ((DbObject) domains.elementAt(row)).setPublishState(((Boolean) value).booleanValue());
      EditPanel p = getParentEditPanel();
      if (p != null) p.setEdits(true);
    }
  };

  public PubItemsEditPanel() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    setLayout(borderLayout1);
    add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(itemsTable, null);
  }

  /**
   * Lists the publication's candidates, each ticked when the publication holds it.
   */
  public void setPublication(Publication pub) {
    this.pub = pub;
    if (pub == null) return;
    Vector items = new Vector();
    addAll(items, pub.getAllTables());
    addAll(items, pub.getAllViews());
    addAll(items, pub.getAllAliases());
    addAll(items, pub.getAllJarFiles());
    addAll(items, pub.getAllStoredStatements());
    itemsTable.setDomains(items);
  }

  void addAll(Vector items, Vector domains) {
    Enumeration e = domains.elements();
    while (e.hasMoreElements()) {
      DbObject d = (DbObject) e.nextElement();
      d.setPublishState(pub.isItemPublished(d));
      items.addElement(d);
    }
  }

  /**
   * The publication's add and remove methods leave an item alone when it is already in the state
   * asked for, so this may run more than once before a save.
   */
  public void saveAvailableSelections() {
    Enumeration e = itemsTable.getDomains().elements();
    while (e.hasMoreElements()) {
      DbObject d = (DbObject) e.nextElement();
      boolean in = d.isPublished();
      if (d instanceof Table) {
        if (in) pub.addTable((Table) d); else pub.removeTable((Table) d);
      } else if (d instanceof View) {
        if (in) pub.addView((View) d); else pub.removeView((View) d);
      } else if (d instanceof Alias) {
        if (in) pub.addAlias((Alias) d); else pub.removeAlias((Alias) d);
      } else if (d instanceof JarFile) {
        if (in) pub.addJarFile((JarFile) d); else pub.removeJarFile((JarFile) d);
      } else {
        if (in) pub.addStoredStatement((StoredStatementObject) d); else pub.removeStoredStatement((StoredStatementObject) d);
      }
    }
  }
}
