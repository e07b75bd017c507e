// Stand-in for JBCL's MatrixSelectionListener: told when cells, ranges or the whole selection of a grid change.
package borland.jbcl.model;

import java.util.EventListener;

public interface MatrixSelectionListener extends EventListener {
  void selectionChanged(MatrixSelectionEvent e);
  void selectionItemChanged(MatrixSelectionEvent e);
  void selectionRangeChanged(MatrixSelectionEvent e);
}
