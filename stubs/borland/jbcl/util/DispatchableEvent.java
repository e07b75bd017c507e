// Stand-in for JBCL's DispatchableEvent: an event that calls the right listener method itself.
package borland.jbcl.util;

import java.util.EventListener;
import java.util.EventObject;

public abstract class DispatchableEvent extends EventObject {
  public DispatchableEvent(Object source) { super(source); }
  public abstract void dispatch(EventListener listener);
}
