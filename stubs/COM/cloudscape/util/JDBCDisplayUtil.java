// Stand-in for the engine's JDBCDisplayUtil: Derby's own prints the exception chain.
package COM.cloudscape.util;

import java.io.PrintStream;

public class JDBCDisplayUtil {
  public static void ShowException(PrintStream out, Exception e) {
    org.apache.derby.tools.JDBCDisplayUtil.ShowException(out, e);
  }
}
