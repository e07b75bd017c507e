// Stand-in for the engine's system information tool: Derby's sysinfo writes the Java, class path
// and engine version report.
package COM.dradevo._122;

import java.io.PrintWriter;

public class SystemInfo {
  public static void getMainInfo(PrintWriter out, boolean b1, boolean b2) {
    org.apache.derby.tools.sysinfo.getInfo(out);
    out.flush();
  }
}
