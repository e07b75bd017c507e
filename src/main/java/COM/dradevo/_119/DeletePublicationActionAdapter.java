package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes delete-publication menu clicks to menuDeletePublication_actionPerformed on the held
 * PublicationPopupMenu.
 */
class DeletePublicationActionAdapter implements java.awt.event.ActionListener {
  PublicationPopupMenu adaptee;

  DeletePublicationActionAdapter(PublicationPopupMenu adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuDeletePublication_actionPerformed(e);
  }
}
