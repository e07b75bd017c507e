// Stand-in for JBCL's ExceptionChain: the exceptions behind a failure, first one first.
package borland.jbcl.util;

import java.util.Vector;

public class ExceptionChain {
  private Vector exceptions = new Vector();

  public void append(Throwable t) { exceptions.addElement(t); }
  public Throwable getException() { return exceptions.isEmpty() ? null : (Throwable)exceptions.firstElement(); }
}
