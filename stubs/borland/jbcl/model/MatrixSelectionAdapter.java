// Stand-in for JBCL's MatrixSelectionAdapter: a MatrixSelectionListener that ignores every event.
package borland.jbcl.model;

public class MatrixSelectionAdapter implements MatrixSelectionListener {
  public void selectionChanged(MatrixSelectionEvent e) {}
  public void selectionItemChanged(MatrixSelectionEvent e) {}
  public void selectionRangeChanged(MatrixSelectionEvent e) {}
}
