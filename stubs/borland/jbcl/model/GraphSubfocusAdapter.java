// Stand-in for JBCL's GraphSubfocusAdapter: a GraphSubfocusListener that allows every move.
package borland.jbcl.model;

import borland.jbcl.util.VetoException;

public class GraphSubfocusAdapter implements GraphSubfocusListener {
  public void subfocusChanging(GraphSubfocusEvent e) throws VetoException {}
  public void subfocusChanged(GraphSubfocusEvent e) {}
}
