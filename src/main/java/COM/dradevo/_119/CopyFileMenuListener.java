package COM.dradevo._119;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to the adaptee's copyFileMenu_actionPerformed.
 */
class CopyFileMenuListener implements ActionListener
{
  _1509 adaptee;

  CopyFileMenuListener(_1509 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.copyFileMenu_actionPerformed(e);
  }
}
