// Stand-in for the engine's interactive SQL tool (ijImpl.Main): Derby's ij reads the arguments and the input
// and runs the statements; the PrintStream forms a subclass overrides are wired to Derby's own.
package COM.cloudscape.tools.ijImpl;

import COM.dradevo._120.UtilMain;
import java.io.PrintStream;
import org.apache.derby.iapi.tools.i18n.LocalizedOutput;
import org.apache.derby.impl.tools.ij.utilMain;

public class Main extends org.apache.derby.impl.tools.ij.Main {
  static {
    try {
      Class.forName("COM.cloudscape.core.JDBCDriver"); // the tool takes the engine's own jdbc:cloudscape: URLs
    } catch (ClassNotFoundException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Main(PrintStream out) {
    super(out == null ? null : new Out(out));
  }

  public Main(boolean trace) {
    super(trace);
  }

  public Main getMain(PrintStream out) {
    return new Main(out);
  }

  public UtilMain getutilMain(int numConnections, PrintStream out) {
    return new UtilMain(numConnections, out);
  }

  public org.apache.derby.impl.tools.ij.Main getMain(LocalizedOutput out) {
    return getMain(stream(out));
  }

  public utilMain getutilMain(int numConnections, LocalizedOutput out) {
    return getutilMain(numConnections, stream(out));
  }

  // Derby's own outputs write to System.out (an ij.outfile reaches the statements through go()).
  private static PrintStream stream(LocalizedOutput out) {
    return out instanceof Out ? ((Out)out).stream : System.out;
  }

  private static class Out extends LocalizedOutput {
    final PrintStream stream;

    Out(PrintStream stream) {
      super(stream);
      this.stream = stream;
    }
  }
}
