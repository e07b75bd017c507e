/*
 * Shows a publication's tables as rows in a scrolling table, and a double click opens the first
 * selected one for editing. setPublication fills the rows from the publication. editItem hands the
 * selected PubTable to the visual database panel.
 */
package COM.dradevo._119;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;

public class PubTablesPanel extends EditPanel {
  Publication pub;
  Table selectedTable;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  WhereColumnsModel pubTablesTable = new WhereColumnsModel();
  /**
   * If jbInit throws, the trace is printed and the panel stays partly built.
   */
  public PubTablesPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }    
  }

  public void jbInit() throws Exception  {
    this.setLayout(borderLayout1);
    pubTablesTable.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent event) {
        pubTablesTable_mouseClicked(event);
      }
    });
    this.add(jScrollPane1, BorderLayout.CENTER);    
    jScrollPane1.getViewport().add(pubTablesTable, null);
  }

  public void setPublication(Publication pub) {
    this.pub = pub;
    // A null publication is stored, but the rows already shown stay as they were.
    if(this.pub == null) {
      return;
    }
    pubTablesTable.setDomains(this.pub.getTables());
  }

  public PubTable selectedTable() {
    PubTable table = null;
    // Gives null when no row is selected or when the first selected element is null.
    Vector selected = pubTablesTable.getSelectedDomains();
    Object o = selected.isEmpty() ? null : selected.elementAt(0);
    if(o != null) {
      // The cast assumes the rows set by setPublication are PubTable objects.
      table = (PubTable)o;
    }
    return table;
  }
  
  public void editItem() {
    PubTable table = selectedTable();
    if(table != null) {
      getVisualDatabasePanel().editItem(table);
    }
  }
  
  void pubTablesTable_mouseClicked(MouseEvent event) {
    // Only a click count of exactly two opens the editor; a triple click reports three and does
    // nothing.
    if(event.getClickCount() == 2) {
      editItem();
    }
  }

  public Vector getSelectedDomains() {
    return pubTablesTable.getSelectedDomains();
  }
}
