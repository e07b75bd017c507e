// Stand-in for the engine's AggregateUtil: wraps what a user aggregate threw.
package COM.dradevo._197;

import COM.dradevo._73.AggregateException;

public class AggregateUtil {
  public static AggregateException unexpectedUserException(Throwable t) {
    return new AggregateException(t);
  }
}
