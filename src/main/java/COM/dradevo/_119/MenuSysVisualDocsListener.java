/*
 * Action listener that passes every event to the given VisualDatabaseFrame's
 * menuSysVisualDocs_actionPerformed.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;

class MenuSysVisualDocsListener implements java.awt.event.ActionListener {
  VisualDatabaseFrame adaptee;

  MenuSysVisualDocsListener(VisualDatabaseFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuSysVisualDocs_actionPerformed(e);
  }
}
