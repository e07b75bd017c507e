// Stand-in for JBCL's MatrixModelAdapter: a MatrixModelListener that ignores every event.
package borland.jbcl.model;

public class MatrixModelAdapter implements MatrixModelListener {
  public void modelStructureChanged(MatrixModelEvent e) {}
  public void modelContentChanged(MatrixModelEvent e) {}
}
