// Stand-in for JBCL's GraphModelListener: told of structure and content changes of a tree model.
package borland.jbcl.model;

import java.util.EventListener;

public interface GraphModelListener extends EventListener {
  void modelStructureChanged(GraphModelEvent e);
  void modelContentChanged(GraphModelEvent e);
}
