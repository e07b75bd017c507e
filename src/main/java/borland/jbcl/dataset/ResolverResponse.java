/*
 * Records one of three resolution choices, starting at RESOLVE; each setter overwrites the last,
 * so only the final call counts and exactly one isX test returns true.
 */
package borland.jbcl.dataset;

public class ResolverResponse {
  public static final int RESOLVE = 1;
  public static final int SKIP = 2;
  public static final int ABORT = 3;
  private int state = RESOLVE;

  public ResolverResponse() {
  }

  public final void resolve() {
    state = RESOLVE;
  }

  public final void skip() {
    state = SKIP;
  }

  public final void abort() {
    state = ABORT;
  }

  public final boolean isResolve() {
    return state == RESOLVE;
  }

  public final boolean isSkip() {
    return state == SKIP;
  }

  public final boolean isAbort() {
    return state == ABORT;
  }
}
