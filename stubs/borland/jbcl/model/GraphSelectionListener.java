// Stand-in for JBCL's GraphSelectionListener: told when a tree selection changes.
package borland.jbcl.model;

import java.util.EventListener;

public interface GraphSelectionListener extends EventListener {
  void selectionChanged(GraphSelectionEvent e);
}
