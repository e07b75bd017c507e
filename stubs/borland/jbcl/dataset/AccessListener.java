// Stand-in for DataExpress's AccessListener: told of a data set's AccessEvents.
package borland.jbcl.dataset;

public interface AccessListener extends java.util.EventListener {
  void accessChange(AccessEvent e);
}
