// Stand-in for the engine's AggregateException: an aggregate failed while it accumulated or merged.
package COM.dradevo._73;

public class AggregateException extends Exception {
  public AggregateException(Throwable cause) {
    super(cause);
  }
}
