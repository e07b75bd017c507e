// Stand-in for JBCL's GraphSubfocusListener: subfocusChanging may veto the move by throwing VetoException.
package borland.jbcl.model;

import borland.jbcl.util.VetoException;
import java.util.EventListener;

public interface GraphSubfocusListener extends EventListener {
  void subfocusChanging(GraphSubfocusEvent e) throws VetoException;
  void subfocusChanged(GraphSubfocusEvent e);
}
