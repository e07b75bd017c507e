// Stand-in for JBCL's VetoException: thrown by a listener to refuse a pending change.
package borland.jbcl.util;

public class VetoException extends Exception {
  public VetoException() {}
  public VetoException(String message) { super(message); }
}
