// Stand-in for DataExpress's AccessEvent: a data set starts (reason BUSY) or ends (OPEN) a load or a save.
package borland.jbcl.dataset;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class AccessEvent extends DispatchableEvent {
  public static final int OPEN = 1, BUSY = 7;
  private int reason;

  public AccessEvent(Object source, int reason) { super(source); this.reason = reason; }
  public int getReason() { return reason; }
  public void dispatch(EventListener l) { if (l instanceof AccessListener) ((AccessListener)l).accessChange(this); }
}
