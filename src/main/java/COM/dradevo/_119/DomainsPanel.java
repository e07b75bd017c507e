/*
 * Shows a list of domain objects in a scrollable table and opens the one the user double-clicks
 * for editing. The table is built over the given model or a default one, a mouse listener sends
 * double clicks to editItem, and editItem hands the selected domain to the visual database panel.
 * setDomains replaces the table contents and treats null as an empty list.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

public class DomainsPanel extends EditPanel {
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  DomainTable domainsTable;

  public DomainsPanel() {
    this(null);
  }

  public DomainsPanel(TableModel model) {
    super();
    if (model != null) {
      domainsTable = new DomainTable(model);
    } else {
      domainsTable = new DomainTable();
    }
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    domainsTable.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        domainsTable_mouseClicked(e);
      }
    });
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(domainsTable, null);
  }

  public void setDomains(Vector domains) {
    if (domains == null) {
      domainsTable.setDomains(new Vector());
      return;
    }
    domainsTable.setDomains(domains);
  }

  public void editItem() {
      DbObject domain = domainsTable.getSelectedDomain();
      // Nothing happens when no row is selected.
      if (domain != null) {
          getVisualDatabasePanel().editItem(domain);
      }
  }

  public void becameVisible() {
	jScrollPane1.requestFocus();
  }

  void domainsTable_mouseClicked(MouseEvent e) {
    // Only a double click opens an item; single clicks are left to the table for selection.
    if (e.getClickCount()==2) {
      editItem();
    }
  }

  public Vector getSelectedDomains() {
    return domainsTable.getSelectedDomains();
  }

  public void setModel(TableModel model) {
    domainsTable.setModel(model);
  }
}
