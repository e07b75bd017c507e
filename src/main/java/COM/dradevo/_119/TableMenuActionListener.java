/*
 * Keeps its TableMenuPanel from construction and hands each event to it unchanged, so all handling
 * lives in the panel.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards table menu actions to its owner
class TableMenuActionListener implements ActionListener
{
  TableMenuPanel adaptee;

  TableMenuActionListener(TableMenuPanel adaptee)
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.tableMenu_actionPerformed(e);
  }
}
