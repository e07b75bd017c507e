// Stand-in for the engine tool's utilMain: Derby's ij utilMain reads, runs and shows the statements.
package COM.dradevo._120;

import java.io.PrintStream;
import java.util.Hashtable;
import org.apache.derby.iapi.tools.i18n.LocalizedResource;
import org.apache.derby.impl.tools.ij.utilMain;

public class UtilMain extends utilMain {
  public UtilMain(int numConnections, PrintStream out) {
    super(numConnections, LocalizedResource.getInstance().getNewOutput(out), (Hashtable)null);
  }
}
