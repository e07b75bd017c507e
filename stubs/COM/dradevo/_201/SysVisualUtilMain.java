// Stand-in for the engine tool's utilMain companion of SqlToolMain: the tool's utilMain as it is.
package COM.dradevo._201;

import COM.dradevo._120.UtilMain;
import java.io.PrintStream;

public class SysVisualUtilMain extends UtilMain {
  public SysVisualUtilMain(int numConnections, PrintStream out) {
    super(numConnections, out);
  }
}
