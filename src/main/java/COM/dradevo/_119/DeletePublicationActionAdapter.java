package COM.dradevo._119;

import java.awt.event.ActionEvent;

/**
 * Routes delete-publication menu clicks to menuDeletePublication_actionPerformed on the held
 * _1509.
 */
class DeletePublicationActionAdapter implements java.awt.event.ActionListener {
  _1509 adaptee;

  DeletePublicationActionAdapter(_1509 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.menuDeletePublication_actionPerformed(e);
  }
}
