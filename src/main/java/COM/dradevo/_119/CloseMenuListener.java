/*
 * Forwards each action event to the database popup menu's close handler, so the close item can be
 * registered as an ActionListener.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseMenuListener implements ActionListener
{
  DatabasePopupMenu adaptee;

  CloseMenuListener(DatabasePopupMenu adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.menuClose_actionPerformed(e);
  }
}
