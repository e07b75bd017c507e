// Stand-in for DataExpress's StatusEvent: a message from a data set; EDIT_ERROR reports a value that could not be set.
package borland.jbcl.dataset;

import borland.jbcl.util.DispatchableEvent;
import java.util.EventListener;

public class StatusEvent extends DispatchableEvent {
  public static final int EDIT_ERROR = 9;
  private int code;
  private String message;

  public StatusEvent(Object source, int code, String message) { super(source); this.code = code; this.message = message; }
  public int getCode() { return code; }
  public String getMessage() { return message; }
  public void dispatch(EventListener l) { if (l instanceof StatusListener) ((StatusListener)l).statusMessage(this); }
}
