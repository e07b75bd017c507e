// Stand-in for the engine's runtime statistics value (VALUES RUNTIMESTATISTICS()): the plan of the
// last statement, read from Derby's runtime statistics text. Each result set is a node holding its own lines, shown on
// one line (a tree label): "; " between them, a space after a "label:" line; showTotal
// shows each "name = number" line summed over the node and the nodes below it.
package COM.dradevo._8;

import COM.cloudscape.types.Inspectable;
import java.util.Vector;

public class RuntimeStatistics implements Inspectable, java.io.Serializable {
  int indent;
  Vector lines = new Vector(), children = new Vector();
  boolean total;

  RuntimeStatistics(int indent) {
    this.indent = indent;
  }

  /** The root holds the statement's lines; its first child is the top result set, or null. */
  public RuntimeStatistics(String text) {
    this(-1);
    Vector open = new Vector();
    open.addElement(this);
    String[] all = text.split("\r?\n");
    for (int i = 0; i < all.length; i++) {
      String line = all[i];
      int in = 0;
      while (in < line.length() && line.charAt(in) == '\t') in++;
      line = line.trim();
      if (line.length() == 0) continue;
      boolean head = line.indexOf("ResultSet") >= 0 && line.indexOf('=') < 0;
      while (((RuntimeStatistics) open.lastElement()).indent >= (head ? in : in + 1)) open.removeElementAt(open.size() - 1);
      RuntimeStatistics node = (RuntimeStatistics) open.lastElement();
      if (head) {
        RuntimeStatistics child = new RuntimeStatistics(in);
        node.children.addElement(child);
        open.addElement(node = child);
      }
      node.lines.addElement(line);
    }
    if (children.isEmpty()) children.addElement(null);
  }

  /** STANDIN.RUNTIMESTATISTICS: the statistics of the connection's last statement, or null. */
  public static Object current() throws java.sql.SQLException {
    java.sql.ResultSet rs = java.sql.DriverManager.getConnection("jdbc:default:connection").createStatement()
      .executeQuery("VALUES SYSCS_UTIL.SYSCS_GET_RUNTIMESTATISTICS()");
    rs.next();
    String text = rs.getString(1);
    rs.getStatement().close();
    return text == null ? null : new RuntimeStatistics(text);
  }

  public Vector getInspectableChildren() {
    return children;
  }

  public String getInspectableString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < lines.size(); i++) {
      String line = (String) lines.elementAt(i);
      int eq = line.lastIndexOf(" = ");
      if (total && eq > 0 && sum(line.substring(0, eq), false) != null)
        line = line.substring(0, eq) + " = " + sum(line.substring(0, eq), true);
      String prev = i == 0 ? "" : (String) lines.elementAt(i - 1);
      sb.append(i == 0 ? "" : prev.endsWith(":") && !line.endsWith(":") ? " " : "; ").append(line);
    }
    return sb.toString();
  }

  /** The sum of the lines "name = number" here and, if deep, in the nodes below; null if none is a number. */
  Long sum(String name, boolean deep) {
    Long s = null;
    for (int i = 0; i < lines.size(); i++) {
      String line = (String) lines.elementAt(i);
      if (line.startsWith(name + " = "))
        try {
          s = new Long((s == null ? 0 : s.longValue()) + Long.parseLong(line.substring(name.length() + 3).trim()));
        } catch (NumberFormatException e) {
        }
    }
    for (int i = 0; deep && i < children.size(); i++) {
      Long c = children.elementAt(i) == null ? null : ((RuntimeStatistics) children.elementAt(i)).sum(name, true);
      if (c != null) s = new Long((s == null ? 0 : s.longValue()) + c.longValue());
    }
    return s;
  }

  public void showNode() {
    show(false);
  }

  public void showTotal() {
    show(true);
  }

  void show(boolean t) {
    total = t;
    for (int i = 0; i < children.size(); i++)
      if (children.elementAt(i) != null) ((RuntimeStatistics) children.elementAt(i)).show(t);
  }

  public String toString() {
    return getInspectableString();
  }
}
