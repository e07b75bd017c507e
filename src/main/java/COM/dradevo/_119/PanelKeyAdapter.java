package COM.dradevo._119;

import java.awt.event.KeyEvent;

/**
 * Forwards key presses on panel1 to the owning AboutDialog.
 */
class PanelKeyAdapter extends java.awt.event.KeyAdapter {
  AboutDialog adaptee;

  PanelKeyAdapter(AboutDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.panel1_keyPressed(e);
  }
}
