package COM.dradevo._119;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Forwards key presses on the Inspect button to its owner
class InspectButtonKeyAdapter extends KeyAdapter
{
  QueryResultPanel adaptee;

  InspectButtonKeyAdapter(QueryResultPanel adaptee)
  {
    this.adaptee=adaptee;
  }

  /**
   * Only presses are forwarded; releases and typed keys are ignored.
   */
  public void keyPressed(KeyEvent e)
  {
    adaptee.buttonInspect_keyPressed(e);
  }

}
