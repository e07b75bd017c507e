/*
 * Forwards each action event to the publication popup menu's copy-file handler, so that item can
 * be registered as an ActionListener.
 */
package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyFileMenuListener implements ActionListener
{
  PublicationPopupMenu adaptee;

  CopyFileMenuListener(PublicationPopupMenu adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.copyFileMenu_actionPerformed(e);
  }
}
