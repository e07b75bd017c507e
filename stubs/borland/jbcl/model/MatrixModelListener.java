// Stand-in for JBCL's MatrixModelListener: told of structure and content changes of a grid model.
package borland.jbcl.model;

import java.util.EventListener;

public interface MatrixModelListener extends EventListener {
  void modelStructureChanged(MatrixModelEvent e);
  void modelContentChanged(MatrixModelEvent e);
}
