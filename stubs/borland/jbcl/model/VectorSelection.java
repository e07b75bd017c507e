// Stand-in for JBCL's VectorSelection: the selected indexes of a list.
package borland.jbcl.model;

public interface VectorSelection {
  int[] getAll();
  int getCount();
}
