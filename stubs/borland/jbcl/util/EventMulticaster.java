// Stand-in for JBCL's EventMulticaster: a listener list that hands each DispatchableEvent to every listener.
package borland.jbcl.util;

import java.util.EventListener;
import java.util.Vector;

public class EventMulticaster {
  private Vector listeners = new Vector();

  public void add(EventListener l) {
    if (!listeners.contains(l)) listeners.addElement(l);
  }
  public void remove(EventListener l) { listeners.removeElement(l); }
  public boolean hasListeners() { return !listeners.isEmpty(); }

  public void dispatch(DispatchableEvent e) {
    Object[] ls = listeners.toArray();
    for (int i = 0; i < ls.length; i++) e.dispatch((EventListener)ls[i]);
  }
}
