// Stand-in for DataExpress's StatusListener: told of a data set's StatusEvents.
package borland.jbcl.dataset;

public interface StatusListener extends java.util.EventListener {
  void statusMessage(StatusEvent e);
}
