// Stand-in for DataExpress's LoadListener: told of a data set's LoadEvents.
package borland.jbcl.dataset;

public interface LoadListener extends java.util.EventListener {
  void dataLoaded(LoadEvent e);
}
