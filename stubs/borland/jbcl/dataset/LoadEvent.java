// Stand-in for DataExpress's LoadEvent: a data set's rows have been loaded.
package borland.jbcl.dataset;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class LoadEvent extends DispatchableEvent {
  public LoadEvent(Object source) { super(source); }
  public void dispatch(EventListener l) { if (l instanceof LoadListener) ((LoadListener)l).dataLoaded(this); }
}
